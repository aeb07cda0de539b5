/*
 * Handles the password-reset result for the forgot-password screen. A result shows a success
 * toast, closes the dialog and leaves. A text message is shown with a failure prefix, and the
 * screen stays open.
 */
package com.quarador.longhuabmt.activity.me.login;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.biz.ResultListener;

/**
 * 提交重置密码
 * 
 */
class ResetPasswordCallback implements ResultListener {
    final ForgotPasswordActivity activity;

    ResetPasswordCallback(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        ToastUtils.show(activity.context, "密码重置成功");
        activity.getProgressDialog().dismiss();
        activity.goBack();
    }

    @Override
    public void onResultText(String msg) {
        ToastUtils.show(activity.context, "密码重置失败  " + msg);
        activity.getProgressDialog().dismiss();
    }
}
