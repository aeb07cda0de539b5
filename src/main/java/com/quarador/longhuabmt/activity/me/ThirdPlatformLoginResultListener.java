/*
 * Receives the outcome of a third-party login started by ThirdPlatformBindActivity. Cancel and
 * failure dismiss the progress dialog and show a toast. Success keeps the dialog open with a new
 * message and turns the login into a bind request.
 */
package com.quarador.longhuabmt.activity.me;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.account.ThirdPlatformLoginBean;
import com.quarador.longhuabmt.biz.login.ThirdPlatformCallback;

/**
 * 第三方登陆回调
 *
 */
class ThirdPlatformLoginResultListener implements ThirdPlatformCallback {

    final ThirdPlatformBindActivity activity;

    ThirdPlatformLoginResultListener(ThirdPlatformBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlatformCancel(int platformType) {
        activity.getProgressDialog().dismiss();
        ToastUtils.show(activity, "用户取消授权");
    }

    @Override
    public void onPlatformSuccess(ThirdPlatformLoginBean bean, int platformType) {
        activity.getProgressDialog().setMessage("正在绑定...");
        activity.getProgressDialog().show();
        // The user id and type are stored on the activity first, because ThirdPlatformBindCallback
        // reads them from there when the bind request answers.
        activity.thirdPlatformUserId = bean.getUserId();
        activity.pendingPlatformType = platformType;
        //绑定第三方
        activity.bindThirdPlatform(activity.thirdPlatformUserId, activity.pendingPlatformType);
    }

    @Override
    public void onPlatformFailure(String errorText, int platformType) {
        activity.getProgressDialog().dismiss();
        ToastUtils.show(activity, errorText);
    }
}
