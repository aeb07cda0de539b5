/*
 * Shows the chosen community's overview and routes taps to the forum, complaint, profile, news,
 * dial and account screens. Setup runs from initData in a fixed order: the requester and a
 * receiver for the com.loginout.action broadcast, then view lookup, the first community load and
 * click binding. The community id and name come from preferences with built-in fallbacks and go to
 * CommunityService, whose reply is handed to CommunityInfoCallback along with this fragment. While
 * communityBean is null, the forum, complaint, profile, announcement and dynamic tiles show a
 * toast instead of opening. Picking an area in CommSelectAreaActivity saves it to preferences and
 * reloads.
 */
package com.quarador.longhuabmt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.http.HttpRequester;
import com.base.util.PrefUtils;
import com.base.util.ToastUtils;
import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.activity.WebViewActivity;
import com.quarador.longhuabmt.activity.community.CommForumActivity;
import com.quarador.longhuabmt.activity.community.CommNewsListActivity;
import com.quarador.longhuabmt.activity.community.CommProfileActivity;
import com.quarador.longhuabmt.activity.community.CommSelectAreaActivity;
import com.quarador.longhuabmt.activity.me.login.LoginActivity;
import com.quarador.longhuabmt.bean.gbsqbean.CommunityBean;
import com.quarador.longhuabmt.biz.community.AccountApi;
import com.quarador.longhuabmt.biz.a.CommunityService;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.utils.UserInfoUtils;

import java.util.HashMap;
import java.util.Map;

public class CommunityFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout gbsqLayout;
    private LinearLayout complainLayout;
    public TextView gbsqNameView;
    private LinearLayout callLayout;
    private LinearLayout forumLayout;
    private LinearLayout profileLayout;
    private LinearLayout announcementLayout;
    private LinearLayout dynamicLayout;

    private TextView communityNameView;
    TextView addressView;
    TextView contactView;
    TextView workTimeView;
    private ImageView logoView;

    Context context;

    /**
     * Static, so every instance shares it. onResume reloads only while it is false, and this class
     * only ever assigns false.
     */
    static boolean communityLoaded = false;
    private Long communityId;
    private String communityName;
    /**
     * Cleared on each reload; the call tile dials only when this is non-empty.
     */
    String phone;
    CommunityBean communityBean;

    private HttpRequester httpRequester;

    private CommunityReceiver communityReceiver;

    private final String moduleName = "社区模块";

    /**
     * 初始化广播接收器
     */
    private void initReceiver() {
        // The tag is this class's full name, the same string each service call below passes.
        httpRequester = getHttpTask("com.quarador.longhuabmt.fragment.CommunityFragment");
        // The receiver is registered on the application context, so it must be unregistered in onDestroy()
        // with the same context.
        context = getActivity().getApplicationContext();

        communityReceiver = new CommunityReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.loginout.action");
        context.registerReceiver(communityReceiver, intentFilter);
    }

    private void initViews() {

        gbsqLayout = (LinearLayout) getRootView().findViewById(R.id.ll_community_gbsq);
        complainLayout = (LinearLayout) getRootView().findViewById(R.id.ll_community_complain);
        gbsqNameView = (TextView) getRootView().findViewById(R.id.tv_community_gbsq_name);
        callLayout = (LinearLayout) getRootView().findViewById(R.id.ll_community_call);
        forumLayout = (LinearLayout)getRootView().findViewById(R.id.ll_fragment_community_forum);
        profileLayout = (LinearLayout)getRootView().findViewById(R.id.ll_frag_comm_profile);
        announcementLayout = (LinearLayout)getRootView().findViewById(R.id.ll_frag_comm_announcement);
        dynamicLayout = (LinearLayout)getRootView().findViewById(R.id.ll_frag_comm_dynamic);
        communityNameView = (TextView)getRootView().findViewById(R.id.tv_frag_main_comm_community_name);
        addressView = (TextView)getRootView().findViewById(R.id.tv_frag_main_comm_community_adddress);
        contactView = (TextView)getRootView().findViewById(R.id.tv_frag_main_comm_community_contact_person);
        workTimeView = (TextView)getRootView().findViewById(R.id.tv_frag_main_comm_community_work_time);
        logoView = (ImageView)getRootView().findViewById(R.id.iv_community_logo);

    }

    private void loadCommunity() {

        loadCommunityInfo();
    }

    /**
     * 绑定监听器。
     */
    private void bindClickListeners() {
        // Must run after initViews, since every view here is looked up there.
        complainLayout.setOnClickListener(this);
        gbsqLayout.setOnClickListener(this);
        callLayout.setOnClickListener(this);
        forumLayout.setOnClickListener(this);
        profileLayout.setOnClickListener(this);
        announcementLayout.setOnClickListener(this);
        dynamicLayout.setOnClickListener(this);
        logoView.setOnClickListener(this);
    }

    /**
     * 加载社区信息
     */
    private void loadCommunityInfo() {

        // A missing or empty preference falls back to a built-in id, and a stored value that is
        // not a decimal long makes parseLong throw NumberFormatException.
        String communityIdStr = PrefUtils.getString(getBaseActivity(), "communityId");
        if (TextUtils.isEmpty(communityIdStr)) {
            communityId = 440326003004L;
        } else {
            communityId = Long.parseLong(communityIdStr);
        }
        communityName = PrefUtils.getString(getBaseActivity(), "communityName");
        if (TextUtils.isEmpty(communityName)) {
            communityName = "民治社区";
        }
        // Placeholder texts show while the request is pending, and phone and communityBean are
        // cleared so the tiles that depend on them refuse to open until they are set again.
        communityNameView.setText(communityName);
        addressView.setText("正在获取街道地址");
        contactView.setText("正在获取联系人");
        workTimeView.setText("正在获取办公时间");
        phone = "";
        communityBean = null;

        //查询社区简介信息
        HashMap<String, String> communityMap = new HashMap<>();
        communityMap.put("communityId", String.valueOf(communityId));
        communityMap.put("community", communityName);

        CommunityService communityService = new CommunityService();
        communityService.fetchCommunityOverview(httpRequester, communityMap, "com.quarador.longhuabmt.fragment.CommunityFragment", new CommunityInfoCallback(this));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Order matters: initReceiver also obtains httpRequester and context, which
        // loadCommunity's request needs, and initViews must find the text views loadCommunityInfo
        // writes.
        initReceiver();
        initViews();
        loadCommunity();
        bindClickListeners();

    }

    /**
     * 打开社区选择页面
     */
    public void selectArea() {
        Intent intent = new Intent(getBaseActivity(), CommSelectAreaActivity.class);
        intent.putExtra("moduleCode", "community");
        intent.putExtra("district", "龙华新区");
        // 2015 is the request code matched in onActivityResult(int,int,Intent) to detect a returned area
        // selection.
        startActivityForResult(intent, 2015);

    }

    /**
     * Reached from the gbsq tile when the user is logged in but no user name is stored;
     * HomeAccountCheckCallback receives the reply.
     */
    public void checkGbsqAccount() {
        // context is the application context saved in initReceiver, so this needs initData to have
        // run.
        String userId = UserInfoUtils.getUserId(context);
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        new AccountApi().requestHasGbsqAccount(httpRequester, params, "com.quarador.longhuabmt.fragment.CommunityFragment", new HomeAccountCheckCallback(this));
    }

    /**
     * Called from onResume when a gbsq user id is stored but no user name; GbsqUserInfoCallback
     * receives the reply.
     */
    public void loadGbsqName() {
        Map<String, String> params = new HashMap<>();
        params.put("gbsqUId", UserInfoUtils.getGbsqUserId(context));
        new AccountApi().requestQueryUserMsg(httpRequester, params, "com.quarador.longhuabmt.fragment.CommunityFragment", new GbsqUserInfoCallback(this));
    }

    /**
     * 选择完社区之后会有数值返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled picker leaves the current community
        // and preferences as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2015) {
                //重新加载首页
                communityLoaded = false;
                // The picker's extras are saved first because loadCommunityInfo reads the id and
                // name only from preferences, never from this intent.
                PrefUtils.putString(getActivity(), "communityId", data.getStringExtra("communityId"));
                PrefUtils.putString(getActivity(), "communityName", data.getStringExtra("community"));
                loadCommunityInfo();
            } else {
                // Any other request code with RESULT_OK lands here, and data must then be
                // non-null. A non-empty username extra only triggers a refresh of gbsqNameView
                // from the stored user name, not from the extra.
                if (!TextUtils.isEmpty(data.getStringExtra("username"))) {
                    gbsqNameView.setText(UserInfoUtils.getUserName(context));
                }
            }
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_main_community;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Each case matches a view bound in bindClickListeners; any other id does nothing.
        switch (v.getId()) {
            case R.id.iv_community_logo: {
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("contentUrl", "http://www.portal.example/LEAP/HOME/Web/App/introduction/index.html");
                intent.putExtra("titleText", "家园网简介");
                ((BaseActivity) getActivity()).openActivity(intent);
                break;
            }
            case R.id.ll_fragment_community_forum: {
                // communityBean serves as the readiness check: null means no overview has arrived
                // since the last reload started.
                if (null != communityBean) {
                    intent = new Intent(getActivity(), CommForumActivity.class);
                    // The complaint case below opens the same activity with moduleType 1; that
                    // value is the only difference between the two launches.
                    intent.putExtra("moduleType", 0);
                    intent.putExtra("communityName", communityName);
                    intent.putExtra("communityId", communityId);

                    ((BaseActivity) getActivity()).openActivity(intent);
                } else {
                    ToastUtils.show(context, "服务器跑到火星去了");
                }
                break;
            }
            case R.id.ll_community_complain: {
                if (null != communityBean) {
                    intent = new Intent(getActivity(), CommForumActivity.class);
                    intent.putExtra("moduleType", 1);
                    intent.putExtra("communityName", communityName);
                    intent.putExtra("communityId", communityId);
                    ((BaseActivity) getActivity()).openActivity(intent);
                } else {
                    ToastUtils.show(context, "服务器跑到火星去了");
                }
                break;
            }
            // A logged-in user who already has a stored user name gets no action here; only a
            // missing name triggers the account check, and a logged-out user goes to login.
            case R.id.ll_community_gbsq: {
                //先登录验证
                if (AppConfig.isLogin) {
                    //是否已经注册
                    if (TextUtils.isEmpty(UserInfoUtils.getUserName(context))) {
                        checkGbsqAccount();
                    }
                } else {
                    intent = new Intent(context, LoginActivity.class);
                    ((BaseActivity) getActivity()).openActivity(intent);
                }
                break;
            }
            case R.id.ll_community_call: {
                // ACTION_DIAL opens the dialer with the number filled in and places no call.
                if (!TextUtils.isEmpty(phone)) {
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    ToastUtils.show(context, "暂没有联系号码");
                }
                break;
            }
            case R.id.ll_frag_comm_profile:{
                if (null != communityBean) {
                    intent = new Intent(getActivity(), CommProfileActivity.class);
                    // The whole bean travels as an extra, so CommunityBean must be Parcelable or
                    // Serializable for this overload to apply.
                    intent.putExtra("communityBean", communityBean);
                    ((BaseActivity) getActivity()).openActivity(intent);
                } else {
                    ToastUtils.show(context, "服务器跑到火星去了");
                }
                break;
            }
            case R.id.ll_frag_comm_announcement:{
                if (null != communityBean) {
                    // The announcement and dynamic tiles differ only in type, 0 and 1; both go
                    // through launchActivity, which hides the keyboard first.
                    intent = new Intent(getBaseActivity(), CommNewsListActivity.class);
                    intent.putExtra("communityId", communityId);
                    intent.putExtra("communityName", communityName);
                    intent.putExtra("type", 0);
                    launchActivity(intent);
                } else {
                    ToastUtils.show(context, "服务器跑到火星去了");
                }
                break;
            }
            case R.id.ll_frag_comm_dynamic:{
                if (null != communityBean) {
                    intent = new Intent(getBaseActivity(), CommNewsListActivity.class);
                    intent.putExtra("communityId", communityId);
                    intent.putExtra("communityName", communityName);
                    intent.putExtra("type", 1);
                    launchActivity(intent);
                } else {
                    ToastUtils.show(context, "服务器跑到火星去了");
                }
                break;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while the static flag is true, so a new instance created then does not request
        // the overview from here.
        if (!communityLoaded) {
            loadCommunityInfo();
        }

        //统计
        com.umeng.analytics.MobclickAgent.onPageStart(moduleName);

        //有用户信息
        if (!TextUtils.isEmpty(UserInfoUtils.getUserName(context))) {
            gbsqNameView.setText(UserInfoUtils.getUserName(context));
        } else {
            //有用户id没有用户信息
            if (!TextUtils.isEmpty(UserInfoUtils.getGbsqUserId(context))) {
                // Reached only when no user name is stored: a stored gbsq user id fetches the name
                // asynchronously, otherwise the logged-out label is set.
                loadGbsqName();
            } else {
                gbsqNameView.setText("未登录");
            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with the page-start call in onResume() using the same module name.
        com.umeng.analytics.MobclickAgent.onPageEnd(moduleName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // onDestroy() runs once per instance, matching the single registration in initReceiver.
        context.unregisterReceiver(communityReceiver);
    }

}
