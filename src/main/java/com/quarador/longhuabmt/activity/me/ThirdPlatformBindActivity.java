/*
 * Shows and changes the links between the signed-in account and QQ, Sina Weibo and WeChat, which
 * are numbered as platform types 0, 1 and 2. A tap on a row checks that platform's cached id: an
 * empty id starts a third-party login through LoginBiz, and a non-empty id asks the user to
 * confirm an unbind. A successful login feeds bindThirdPlatform, and the bind and unbind callbacks
 * update the cached id and call refreshBindState. pendingPlatformType and thirdPlatformUserId
 * carry the platform across these asynchronous steps, and the callbacks reset the type to -1 when
 * a request ends.
 */
package com.quarador.longhuabmt.activity.me;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.biz.ResultListener;
import com.quarador.longhuabmt.biz.account.AccountBiz;
import com.quarador.longhuabmt.biz.login.LoginBiz;
import com.quarador.longhuabmt.biz.login.ThirdPlatformCallback;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方平台绑定
 *
 */
public class ThirdPlatformBindActivity extends BaseActivity implements View.OnClickListener {
    private final String title = "第三方平台绑定";

    private LinearLayout qqBindLayout;
    private LinearLayout sinaBindLayout;
    private LinearLayout wechatBindLayout;

    private TextView qqBindState;
    private TextView sinaBindState;
    private TextView wechatBindState;

    /**
     * Cached ids loaded by refreshBindState; an empty or null id means not bound, and onClick uses
     * these ids to choose between binding and unbinding.
     */
    private String qqUserId;
    private String sinaUserId;
    private String wechatUserId;

    /**
     * Stays null until the first login, so onActivityResult forwards nothing before a login
     * starts.
     */
    private LoginBiz loginHelper;

    /**
     * Rebuilt on each unbind prompt so that its confirm button carries the platform type of that
     * tap.
     */
    private AlertDialog.Builder unbindDialog;

    @Override
    public void initTitleBar() {
        setTitleText("");
        setLeftClickListener(new ThirdPlatformBindClickListener(this));
        showTitleBar();
    }

    @Override
    public void initComponents() {
        // Views must be found before listeners can attach to them, and initViews also draws the
        // first bind state.
        initData();
        initViews();
        initListeners();
    }

    private void initData() {

    }

    private void initViews() {
        qqBindLayout = (LinearLayout) findViewById(R.id.ll_qq_bind);
        sinaBindLayout = (LinearLayout) findViewById(R.id.ll_sina_weibo_bind);
        wechatBindLayout = (LinearLayout) findViewById(R.id.ll_wechat_bind);

        qqBindState = (TextView) findViewById(R.id.tv_qq_bind_state);
        sinaBindState = (TextView) findViewById(R.id.tv_sina_weibo_bind_state);
        wechatBindState = (TextView) findViewById(R.id.tv_wechat_bind_state);

        refreshBindState();
    }

    private void initListeners() {
        qqBindLayout.setOnClickListener(this);
        sinaBindLayout.setOnClickListener(this);
        wechatBindLayout.setOnClickListener(this);
    }

    /**
     * 刷新绑定状态
     */
    final void refreshBindState() {
        // Reloads all three ids from UserInfoUtils so that onClick decides on the stored values
        // after a bind or unbind.
        qqUserId = UserInfoUtils.getQQId(this);
        sinaUserId = UserInfoUtils.getSinaWeiboId(this);
        wechatUserId = UserInfoUtils.getWeChatId(this);

        // A non-empty id shows the binding text in the main color; otherwise the row shows the
        // not-binding text in gray.
        if (!TextUtils.isEmpty(qqUserId)) {
            qqBindState.setText(R.string.binding);
            qqBindState.setTextColor(getResources().getColor(R.color.app_main_color));
        } else {
            qqBindState.setText(R.string.not_binding);
            qqBindState.setTextColor(getResources().getColor(R.color.gray));
        }

        if (!TextUtils.isEmpty(sinaUserId)) {
            sinaBindState.setText(R.string.binding);
            sinaBindState.setTextColor(getResources().getColor(R.color.app_main_color));
        } else {
            sinaBindState.setText(R.string.not_binding);
            sinaBindState.setTextColor(getResources().getColor(R.color.gray));
        }

        if (!TextUtils.isEmpty(wechatUserId)) {
            wechatBindState.setText(R.string.binding);
            wechatBindState.setTextColor(getResources().getColor(R.color.app_main_color));
        } else {
            wechatBindState.setText(R.string.not_binding);
            wechatBindState.setTextColor(getResources().getColor(R.color.gray));
        }
    }

    /**
     * Type of the bind or unbind in flight, or -1 when idle; the callbacks read it to decide which
     * cached id to change.
     */
    int pendingPlatformType = -1;

    private ThirdPlatformCallback loginCallback = new ThirdPlatformLoginResultListener(this);

    private ResultListener bindCallback = new ThirdPlatformBindCallback(this);

    ResultListener unbindCallback = new ThirdPlatformUnbindCallback(this);

    /**
     * The progress dialog is shown after login starts; the login callback dismisses it on cancel
     * or failure and keeps it open for the bind step.
     */
    public void startThirdPlatformLogin(int platformType) {
        if (loginHelper == null) {
            loginHelper = new LoginBiz();
        }
        loginHelper.startThirdPlatformLogin(this, platformType, loginCallback);
        getProgressDialog().setMessage("正在处理...");
        getProgressDialog().show();
    }

    /**
     * Platform user id from the last successful login, held until the bind request answers.
     */
    String thirdPlatformUserId;

    /**
     * Sends userId, the platform id, the type as a decimal string and appType 1;
     * ThirdPlatformBindCallback handles the answer using the activity's pending fields, not these
     * arguments.
     */
    void bindThirdPlatform(String thirdPlatformId, int platformType) {
        AccountBiz accountHandler = new AccountBiz();
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserInfoUtils.getUserId(this));
        params.put("thirdPlatformId", thirdPlatformId);
        params.put("thirdPlatformType", String.valueOf(platformType));
        params.put("appType", "1");
        accountHandler.bindThirdPlatform(getRequester("com.quarador.longhuabmt.activity.me.ThirdPlatformBindActivity"), params,
                "com.quarador.longhuabmt.activity.me.ThirdPlatformBindActivity", bindCallback);
    }

    /**
     * A type outside 0 to 2, such as the idle value -1, matches no case and writes nothing.
     */
    final void cacheThirdPlatformId(String thirdPlatformId, int platformType) {
        switch (platformType) {
            case 0:
                UserInfoUtils.setQQId(this, thirdPlatformId);
                break;
            case 1:
                UserInfoUtils.setSinaWeiboId(this, thirdPlatformId);
                break;
            case 2:
                UserInfoUtils.setWeChatId(this, thirdPlatformId);
                break;
        }
    }

    private void showUnbindDialog(int platformType) {
        // 按当前平台类型创建对话框
        unbindDialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle("解绑")
                .setMessage("解绑后将不能使用此三方账号进行对应的便民通账号登录，是否确定要解绑？")
                .setPositiveButton("确定", new ThirdPlatformUnbindDialogListener(this, platformType))
                .setNegativeButton("取消", new ThirdPlatformCancelDialogListener(this));
        unbindDialog.show();
    }

    /**
     * Unbinds locally by storing an empty id, which refreshBindState then shows as not bound.
     */
    void clearThirdPlatformId(int platformType) {
        switch (platformType) {
            case 0:
                UserInfoUtils.setQQId(this, "");
                break;
            case 1:
                UserInfoUtils.setSinaWeiboId(this, "");
                break;
            case 2:
                UserInfoUtils.setWeChatId(this, "");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_third_platform_bind;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are passed to LoginBiz only if a login was started on this screen.
        super.onActivityResult(requestCode, resultCode, data);

        if (loginHelper != null) {
            loginHelper.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Each row uses its own type: a bound platform offers unbinding, and an unbound one starts
        // login and logs an analytics event named for the platform.
        switch (v.getId()) {
            case R.id.ll_qq_bind:
                if (!TextUtils.isEmpty(qqUserId)) {
                    showUnbindDialog(0);
                } else {
                    startThirdPlatformLogin(0);
                    MobclickAgent.onEvent(this, "thirdPlatformTencent");
                }
                break;
            case R.id.ll_sina_weibo_bind:
                if (!TextUtils.isEmpty(sinaUserId)) {
                    showUnbindDialog(1);
                } else {
                    startThirdPlatformLogin(1);
                    MobclickAgent.onEvent(this, "thirdPlatformSina");
                }
                break;
            case R.id.ll_wechat_bind:
                if (!TextUtils.isEmpty(wechatUserId)) {
                    showUnbindDialog(2);
                } else {
                    startThirdPlatformLogin(2);
                    MobclickAgent.onEvent(this, "thirdPlatformWechat");
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Analytics page tracking for title ends here and restarts in onResume.
        MobclickAgent.onPageEnd(title);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart(title);
        MobclickAgent.onResume(this);
    }

}
