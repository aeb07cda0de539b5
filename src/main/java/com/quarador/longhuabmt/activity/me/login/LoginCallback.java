/*
 * Handles the login result. Success stores the user id, sets the global login flag and asks the
 * activity to load the profile. Failure closes the progress dialog and then either fetches the
 * third-party profile or shows the message.
 */
package com.quarador.longhuabmt.activity.me.login;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.account.IdBean;
import com.quarador.longhuabmt.biz.login.LoginResultCallback;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.utils.UserInfoUtils;

/**
 * 登录结果回调
 * 
 */
class LoginCallback implements LoginResultCallback {
    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess(IdBean result, int loginType) {
        String sid = result.getUserId();
        // 保存用户唯一标示
        UserInfoUtils.setUserId(activity.getBaseContext(), sid);
        // Marks logged in before the profile is loaded; userInfoLoaded is set separately once it is
        // stored.
        AppConfig.isLogin = true;// 登录成功，个人信息还未获取
        // 登录后得到用户id,自动去获取用户信息
        activity.loadUserInfo(sid);
    }

    @Override
    public void onLoginFailure(String msg, int loginType) {
        // Dismissed first so that every failure branch, including the silent one, leaves the
        // dialog closed.
        activity.getProgressDialog().dismiss();
        // 当不存在用户时需要先注册成功,然后进行登录

        if (("不存在用户".equals(msg))
            && (2 == loginType || 0 == loginType || 1 == loginType)) {
            // 获取第三方用户信息
            if (activity.thirdPlatformLogin != null) {
                // Reached only when the message is exactly 不存在用户, the type is 0, 1 or 2, and a
                // third-party login was recorded; if that login is null, nothing is shown.
                activity.getThirdPlatformUserInfo(
                    activity.thirdPlatformLogin,
                    loginType);
            }
        }
        else {
            ToastUtils.show(activity.context, msg);
        }
    }
}
