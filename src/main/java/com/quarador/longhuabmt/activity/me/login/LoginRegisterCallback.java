/*
 * Chooses what follows a successful registration from the activity's isThirdPartyLogin flag.
 * Third-party accounts restart the platform login with the stored type and auth callback. Ordinary
 * accounts return the IdBean as the activity result and close the screen.
 */
package com.quarador.longhuabmt.activity.me.login;

import android.content.Intent;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.account.IdBean;
import com.quarador.longhuabmt.biz.login.LoginBiz;
import com.quarador.longhuabmt.biz.register.RegisterCallback;

/**
 * 注册结果回调
 * Handles registration done from the login screen, either a normal account or one created for
 * a third-party login.
 */
class LoginRegisterCallback implements RegisterCallback {
    final LoginActivity activity;

    LoginRegisterCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // 第三方登录--注册成功
        if (activity.isThirdPartyLogin) {
            ToastUtils.show(activity.context, "注册成功请登录");
            // 注册成功后登录
            if (activity.loginBiz == null) {
                // The login helper is created lazily and kept on the activity, so later logins
                // reuse the same instance.
                activity.loginBiz = new LoginBiz();
            }
            activity.loginBiz.startThirdPlatformLogin(
                activity.context,
                activity.thirdPlatformType,
                activity.authCallback);
            // 第三方登录 end
        }
        else {
            // In this branch data must be an IdBean, or the cast throws ClassCastException.
            IdBean result = (IdBean)data;
            Intent intent = new Intent();
            intent.putExtra("idBean", result);
            activity.setResult(LoginActivity.RESULT_OK, intent);
            activity.getProgressDialog().dismiss();
            activity.goBack();
        }
    }

    // 注册失败回调
    @Override
    public void onError(String msg) {
        activity.getProgressDialog().dismiss();
        ToastUtils.show(activity.context, msg);
    }
}
