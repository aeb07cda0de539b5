/*
 * Writes a code reported by the SMS receiver into the register screen's code field, replacing any
 * earlier text.
 */
package com.quarador.longhuabmt.activity.me.login;

import com.quarador.longhuabmt.receiver.callback.SmsCallback;

class RegisterSmsListener implements SmsCallback {
    final RegisterActivity activity;

    RegisterSmsListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSmsCode(String sms) {
        // 为了把光标移到最后,要先清空输入框
        activity.mCodeEdit.setText("");
        activity.mCodeEdit.append(sms);
    }
}
