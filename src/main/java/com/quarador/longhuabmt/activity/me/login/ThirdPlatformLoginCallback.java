/*
 * Handles the outcome of third-party authorization on the login screen. Cancel and failure close
 * the progress dialog and show a toast. Success records the login data on the activity and starts
 * the app login with it.
 */
package com.quarador.longhuabmt.activity.me.login;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.account.ThirdPlatformLoginBean;
import com.quarador.longhuabmt.biz.login.ThirdPlatformCallback;
import com.lonsdsdise.longhuabmt.R;

/**
 * 第三方登录授权回调
 * 
 */
class ThirdPlatformLoginCallback implements ThirdPlatformCallback {
    final LoginActivity activity;

    ThirdPlatformLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlatformCancel(int platformType) {
        activity.getProgressDialog().dismiss();
        ToastUtils.show(activity, activity.getString(R.string.cancel_auth));
    }

    @Override
    public void onPlatformSuccess(
        ThirdPlatformLoginBean thirdPlatformLogin,
        int platformType) {
        // Stored before logging in because LoginCallback.onLoginFailure reads it to fetch the
        // platform profile when the user does not exist.
        activity.thirdPlatformLogin = thirdPlatformLogin;// 记录第三方授权登录信息
        // 第三方平台授权成功后登录
        activity.loginWithThirdPlatform(thirdPlatformLogin, platformType);
    }

    @Override
    public void onPlatformFailure(String msg, int platformType) {
        activity.getProgressDialog().dismiss();
        ToastUtils.show(activity.context, msg);
    }
}
