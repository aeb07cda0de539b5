/*
 * Handles the reply to the request that sends the home account password to the user's phone,
 * reporting the outcome with a toast on GbsqCheckPwdActivity.
 */
package com.quarador.longhuabmt.activity.community.homeaccount;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.biz.community.AccountCallback;

class GbsqPasswordFetchCallback implements AccountCallback {
    final GbsqCheckPwdActivity activity;

    GbsqPasswordFetchCallback(GbsqCheckPwdActivity gbsqCheckPwdActivity) {
        this.activity = gbsqCheckPwdActivity;
    }

    @Override
    public void onResult(Object data, int code) {
        // The data is cast to Boolean. The dialog is dismissed and the toast shown only when it is
        // true; a false reply leaves both untouched.
        if (((Boolean) data).booleanValue()) {
            this.activity.getProgressDialog().dismiss();
            ToastUtils.show(this.activity.context, "获取成功，我们已将密码发送到您的手机号码，请注意查收");
        }
    }

    @Override
    public void onError(String error) {
        this.activity.getProgressDialog().dismiss();
        ToastUtils.show(this.activity.context, error);
    }
}
