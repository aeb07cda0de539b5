/*
 * Receives a third-party profile for the login screen and uses it to register a new account,
 * relabeling the progress dialog that is still open. Failure closes the dialog and shows the
 * message.
 */
package com.quarador.longhuabmt.activity.me.login;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.account.ThirdPlatformUserInfoBean;
import com.quarador.longhuabmt.biz.login.thirdplatform.ThirdPlatformUserInfoCallback;
import com.lonsdsdise.longhuabmt.R;

/**
 * 获取第三方用户信息回调
 * 
 */
class ThirdPlatformInfoCallback implements ThirdPlatformUserInfoCallback {
    final LoginActivity activity;

    ThirdPlatformInfoCallback(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取第三方用户信息成功
     */
    @Override
    public void onUserInfo(ThirdPlatformUserInfoBean result, int platformType) {
        activity.getProgressDialog().setMessage(activity.getString(R.string.registering_account));
        // 如果是新用户的话，用第三方获取的用户信息完成注册功能
        switch (platformType) {
            // The switch has only a default branch, so every platform type goes to
            // registerWithThirdPlatform.
            default:
                activity.registerWithThirdPlatform(result, platformType);
                break;
        }
    }

    @Override
    public void onFailure(String msg) {
        activity.getProgressDialog().dismiss();
        ToastUtils.show(activity.context, msg);
    }
}
