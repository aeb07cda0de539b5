/*
 * Completes login once the profile arrives. It saves the profile, sets AppConfig.userInfoLoaded,
 * broadcasts the profile within the app, and returns the login type as the activity result before
 * closing.
 */
package com.quarador.longhuabmt.activity.me.login;

import android.content.Intent;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.account.UserInfoBean;
import com.quarador.longhuabmt.biz.account.AccountCallback;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.utils.UserInfoUtils;

/**
 * 用户信息回调
 * 
 */
class UserInfoCallback implements AccountCallback {
    final LoginActivity activity;

    UserInfoCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfo(UserInfoBean result, int loginType) {
        activity.getProgressDialog().dismiss();
        // A null context skips saving, broadcasting and the result, although the dialog has
        // already been dismissed.
        if (activity.context != null) {
            UserInfoUtils.saveUserInfo(activity.context, result);
            AppConfig.userInfoLoaded = true;// 保存用户个人资料成功
            // 登录成功后，发送无序广播，应用内其他需要用户个人资料的Activity可以自动获取个人资料
            Intent intent =
                new Intent("com.quarador.yishitong.ACTION_NOTIFY_USER_INFO_CHANGED");
            // setPackage limits delivery to receivers in this app's own package.
            intent.setPackage(activity.context.getPackageName());
            intent.putExtra("userInfoBean", result);
            // The broadcast, carrying the profile under userInfoBean, goes out before the result
            // is set and the screen closes.
            activity.context.sendBroadcast(intent);

            Intent i = new Intent();
            i.putExtra("loginType", loginType);
            activity.setResult(LoginActivity.RESULT_OK, i);
            activity.goBack();
        }
    }

    @Override
    public void onError(String msg, int loginType) {
        if (activity.context != null) {
            activity.getProgressDialog().dismiss();
            ToastUtils.show(activity.context, msg);
        }
    }
}
