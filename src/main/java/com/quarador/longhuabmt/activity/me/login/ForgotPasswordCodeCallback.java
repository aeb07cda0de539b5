/*
 * Reacts to the result of a verification-code request on the forgot-password screen. Success only
 * shows a toast, while failure stops the countdown and restores the shared static verify button.
 */
package com.quarador.longhuabmt.activity.me.login;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.biz.register.RegisterCallback;
import com.lonsdsdise.longhuabmt.R;

/**
 * 获取验证码
 * 
 */
class ForgotPasswordCodeCallback implements RegisterCallback {
    final ForgotPasswordActivity activity;

    ForgotPasswordCodeCallback(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    // 验证码发送成功
    @Override
    public void onSuccess(Object data) {
        ToastUtils.show(activity.getBaseContext(), "验证码已发送，请等待");
    }

    // 发送失败
    @Override
    public void onError(String msg) {
        // 如果状态不为0,应该结束倒计时
        activity.countdown = 0;
        // Zeroing countdown ends the countdown loop without a final 0 tick, so the button is
        // re-enabled and relabeled here instead.
        ForgotPasswordActivity.verifyButton.setEnabled(true);
        ForgotPasswordActivity.verifyButton.setText(R.string.click_fetch_verify_code);
        ToastUtils.show(activity.getBaseContext(), "获取验证码失败，请稍后再次获取");
    }
}
