/*
 * Fills the forgot-password activity's verify field with the code passed from the SMS callback,
 * replacing anything typed there before.
 */
package com.quarador.longhuabmt.activity.me.login;

import com.quarador.longhuabmt.receiver.callback.SmsCallback;

/**
 * 短信
 * 
 */
class ForgotPasswordSmsListener implements SmsCallback {
    final ForgotPasswordActivity activity;

    ForgotPasswordSmsListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSmsCode(String code) {
        // 为了把光标移到最后,要先清空输入框
        activity.verifyEdit.setText("");
        activity.verifyEdit.append(code);
    }

}
