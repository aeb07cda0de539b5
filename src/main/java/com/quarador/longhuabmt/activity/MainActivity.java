/*
 * Hosts the four-tab home screen in a view pager. initComponents sets things up in order: push
 * setup and the fragment list, the views, the listeners, the pager, and then the broadcast
 * receivers. Helper classes in this package read and write its package-private fields: the badge
 * views, the fragment list, the back-press counter, the community flag and the push agent. On
 * resume it refreshes the login state and loads user info, which comes back through
 * UserInfoListener as a broadcast. Pressing back twice within two seconds closes the screen.
 */
package com.quarador.longhuabmt.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.util.PrefUtils;
import com.base.util.ToastUtils;
import com.quarador.longhuabmt.biz.account.AccountBiz;
import com.quarador.longhuabmt.biz.account.AccountCallback;
import com.quarador.longhuabmt.biz.login.LoginBiz;
import com.quarador.longhuabmt.biz.app.AppUpdateBiz;
import com.quarador.longhuabmt.bean.account.UserInfoBean;
import com.quarador.longhuabmt.bean.app.AppInfoBean;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.fragment.CommunityFragment;
import com.quarador.longhuabmt.fragment.HomeFragment;
import com.quarador.longhuabmt.fragment.MeFragment;
import com.quarador.longhuabmt.fragment.ServiceFragment;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.quarador.longhuabmt.views.CustomViewPager;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.message.UmengRegistrar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout serviceLayout;
    LinearLayout communityLayout;
    LinearLayout homepageLayout;
    RelativeLayout mineLayout;
    ImageView serviceIcon;
    ImageView communityIcon;
    ImageView homepageIcon;
    ImageView mineIcon;
    TextView serviceLabel;
    TextView communityLabel;
    TextView homepageLabel;
    TextView mineLabel;
    ImageView redPointImage;
    TextView orderCountLabel;
    CustomViewPager viewPager;
    /**
     * Fixed order: 0 home, 1 service, 2 community, 3 me. Other classes cast by these indexes.
     */
    List<Fragment> fragments;
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Back presses within the current two-second window; ExitCountResetter sets it back to zero.
     */
    int exitClickCount;
    /**
     * Set by CommunityClickListener and cleared in onResume to block repeated area selection.
     */
    boolean communityLoading;
    private BroadcastReceiver receiver = new ActionReceiver(this);

    private AccountCallback userInfoCallback = new UserInfoListener(this);
    /**
     * Assigned in initData and read by AliasTask on a worker thread.
     */
    com.umeng.message.PushAgent pushAgent;

    /**
     * Asks for the latest version with app type "1", tagged with this class name; AppInfoCallback
     * handles the reply.
     */
    private void requestAppInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appType", "1");
        new AppUpdateBiz().checkLatestVersion(getRequester(MainActivity.class.getName()), map, MainActivity.class.getName(), new AppInfoCallback(this));
    }

    private void refreshLoginState() {
        // Already logged in: user info is fetched only if it has not been loaded yet.
        if (AppConfig.isLogin) {
            if (!AppConfig.userInfoLoaded) {
                loadUserInfo();
            }
        } else {
            // Not logged in but auto-login is on and a user id is stored: the user is marked
            // logged in and info is fetched. Otherwise nothing happens.
            if (AppConfig.autoLogin && !TextUtils.isEmpty(UserInfoUtils.getUserId(getBaseContext()))) {
                AppConfig.isLogin = true;
                loadUserInfo();
            }
        }
    }

    private void logout() {
        new LoginBiz().logout(getBaseContext(), false);
    }

    void selectTab(int position){
        // Every tab is first set gray with a white icon, then only the chosen one turns blue. Any
        // position outside 0 to 3 leaves all four reset.
        resetTabs();

        switch (position) {
            case 0:
                homepageLabel.setTextColor(getResources().getColor(R.color.app_main_color));
                homepageIcon.setImageResource(R.drawable.ic_navigation_homepage_blue);
                break;
            case 1:
                serviceLabel.setTextColor(getResources().getColor(R.color.app_main_color));
                serviceIcon.setImageResource(R.drawable.ic_navigation_service_blue);
                break;
            case 2:
                communityLabel.setTextColor(getResources().getColor(R.color.app_main_color));
                communityIcon.setImageResource(R.drawable.ic_navigation_community_blue);
                break;
            case 3:
                mineLabel.setTextColor(getResources().getColor(R.color.app_main_color));
                mineIcon.setImageResource(R.drawable.ic_navigation_mine_blue);
                break;
            default:
                break;
        }
    }
    void handleAppInfo(AppInfoBean bean) {
        // A null, empty or whitespace-only link is treated as already up to date.
        if (null != bean.getDownloadLink() && !bean.getDownloadLink().trim().isEmpty()) {
            ToastUtils.show(this,"正在下载最新版本");
            new AppUpdateBiz().downloadApk(this, bean);
        }else {
            ToastUtils.show(this,"已经是最新版本");
        }

    }
    /**
     * Sets the title bar for a page index. Only the community tab shows a right button; the other
     * tabs hide it.
     */
    void updateTitle(int position){
        switch (position) {
            case 0:
                setTitleRes(R.string.app_name);
                hideRightButton();
                break;
            case 1:
                setTitleText("服务");
                hideRightButton();
                break;
            case 2:
                setTitleText("社区");
                setRightText(R.string.select_community);
                // A new listener is attached each time the community page is selected.
                setRightClickListener(new CommunityClickListener(this));
                break;
            case 3:
                setTitleText("");
                hideRightButton();
                break;
            default:
                break;
        }
    }

    private void initData() {
        //initialize push
        pushAgent = com.umeng.message.PushAgent.getInstance(this);
        pushAgent.enable();
        com.umeng.message.PushAgent.getInstance(this).onAppStart();
        // Binds the stored user id as the push alias with tag "USERID", only when an id exists.
        if (!TextUtils.isEmpty(UserInfoUtils.getUserId(this))) {
            new AliasTask(this, UserInfoUtils.getUserId(this), "USERID").execute();
        }
        UmengRegistrar.getRegistrationId(this);

        //是否第一次启动
        if (PrefUtils.getBoolean(getBaseContext(), "spIsFirstIn")){
            // The first-launch flag is turned off once the main screen has been reached.
            PrefUtils.put(getBaseContext(), "spIsFirstIn", false);
        }

        HomeFragment homeFragment = new HomeFragment();
        ServiceFragment serviceFragment = new ServiceFragment();
        CommunityFragment communityFragment = new CommunityFragment();
        MeFragment meFragment = new MeFragment();
        // Must be filled before initPager creates the adapter, which reads this list.
        fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(serviceFragment);
        fragments.add(communityFragment);
        fragments.add(meFragment);
    }
    /**
     * Listens for the three actions ActionReceiver handles; onDestroy unregisters it.
     */
    private void registerReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.quarador.yishitong.ACTION_NOTIFY_USER_INFO_CHANGED");
        intentFilter.addAction("com.quarador.yishitong.ACTION_NOTIFY_VERSION_ALERT_CHANGED");
        intentFilter.addAction("com.quarador.ACTION_UPDATE_MAINACOUNT");
        registerReceiver(receiver, intentFilter);
    }
    /**
     * Looks up the views the tabs, badges and pager use. It must run before initListeners and
     * initPager.
     */
    private void initViews() {

        ///获得底部四个点击模块的布局
        serviceLayout = (LinearLayout) findViewById(R.id.ll_service);
        communityLayout= (LinearLayout) findViewById(R.id.ll_community);
        homepageLayout = (LinearLayout) findViewById(R.id.ll_homepage);
        mineLayout = (RelativeLayout) findViewById(R.id.ll_mine);

        //获得四个图标
        serviceIcon = (ImageView) findViewById(R.id.iv_service);
        communityIcon = (ImageView) findViewById(R.id.iv_community);
        homepageIcon = (ImageView) findViewById(R.id.iv_homepage);
        mineIcon = (ImageView) findViewById(R.id.iv_mine);

        //获得四幅图下的标签
        serviceLabel = (TextView) findViewById(R.id.tv_service);
        communityLabel = (TextView) findViewById(R.id.tv_community);
        homepageLabel = (TextView) findViewById(R.id.tv_homepage);
        mineLabel = (TextView) findViewById(R.id.tv_mine);

        redPointImage = (ImageView) findViewById(R.id.iv_red_point);
        orderCountLabel = (TextView) findViewById(R.id.tv_myorder_count);

        viewPager = (CustomViewPager) findViewById(R.id.vp_home);
    }

    private void initPager() {
        // 检查更新
        requestAppInfo();

        // Creates the adapter from the fragment list built in initData.
        pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // 关联切换页以及预加载的页面
        viewPager.setOffscreenPageLimit(3);
        // A limit of 3 with four pages keeps every fragment alive from any tab. selectTab and
        // updateTitle are called directly so the first tab's look and title are set without
        // relying on the page listener.
        viewPager.setCurrentItem(0);
        selectTab(0);
        updateTitle(0);
    }

    /**
     * 切换页面的布局
     */
    private void initListeners() {
        //为切换页面的布局添加点击事件
        viewPager.setOnPageChangeListener(new PageChangeListener(this));

        serviceLayout.setOnClickListener(this);
        homepageLayout.setOnClickListener(this);
        communityLayout.setOnClickListener(this);
        mineLayout.setOnClickListener(this);
    }

    /**
     * 获取用户信息回调
     */
    public void onUserInfoChanged(Object obj, int requestCode) {
        // Reads index 3, so this relies on the me fragment staying last in the list.
        MeFragment meFragment = (MeFragment)fragments.get(3);
        // Only code 100112 carries a user bean. Other codes, such as 100114 from the version
        // broadcast, leave the view unchanged.
        if(null != meFragment && requestCode==100112){
            UserInfoBean infoBean = (UserInfoBean)obj;
            meFragment.updateUserInfo(infoBean.getUserNickName(),infoBean.getUserAvatarUrl());
        }
    }

    @Override
    public void initTitleBar() {
        showTitleBar();
    }

    @Override
    public void initComponents() {
        // Order matters: the fragments and push agent come first, views before listeners, and the
        // pager after both.
        initData();
        initViews();
        initListeners();
        initPager();
        registerReceivers();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_homepage://切换首页
                // Switches without animation; PageChangeListener then updates the tab highlight
                // and title.
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.ll_service://切换服务
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.ll_community://切换社区
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.ll_mine://切换我的信息
                viewPager.setCurrentItem(3, false);
                break;
            default:
                break;
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A logged-in session is logged out when this screen is destroyed.
        if (AppConfig.isLogin) {
            logout();
        }
        // Matches the registration made in registerReceivers.
        unregisterReceiver(receiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is always consumed here. For example, presses at 0 s and 1.5 s make the count 2
            // and the screen finishes. A second press at 2.1 s instead counts as 1, because the
            // reset from the first press already ran.
            exitClickCount++;
            ToastUtils.show(getBaseContext(), getResources().getString(R.string.press_again_exit));

            // Each press posts its own reset two seconds later.
            new Handler().postDelayed(new ExitCountResetter(this), 2000);

            if (exitClickCount > 1) {
                finish();
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();

        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        com.umeng.analytics.MobclickAgent.onResume(this);

        // Allows area selection again after the user returns to this screen.
        communityLoading = false;
        refreshLoginState();
    }

    /**
     * Sets every tab to the unselected gray label and white icon.
     */
    protected void resetTabs() {
        serviceLabel.setTextColor(getResources().getColor(R.color.gray));
        communityLabel.setTextColor(getResources().getColor(R.color.gray));
        homepageLabel.setTextColor(getResources().getColor(R.color.gray));
        mineLabel.setTextColor(getResources().getColor(R.color.gray));

        serviceIcon.setImageResource(R.drawable.ic_navigation_service_white);
        communityIcon.setImageResource(R.drawable.ic_navigation_community_white);
        homepageIcon.setImageResource(R.drawable.ic_navigation_homepage_white);
        mineIcon.setImageResource(R.drawable.ic_navigation_mine_white);
    }

    /**
     * Fetches the stored user's info with app type "1"; UserInfoListener receives the result.
     */
    public void loadUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserInfoUtils.getUserId(getBaseContext()));
        params.put("appType","1");
        new AccountBiz().fetchUserInfo(getRequester(MainActivity.class.getName()), params, MainActivity.class.getName(), userInfoCallback);
    }
}
