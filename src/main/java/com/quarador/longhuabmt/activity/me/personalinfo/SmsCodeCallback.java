/*
 * Receives a code read from an incoming SMS and replaces the verification-code field's text with
 * it, so a later code overwrites an earlier one.
 */
package com.quarador.longhuabmt.activity.me.personalinfo;

import com.quarador.longhuabmt.receiver.callback.SmsCallback;

class SmsCodeCallback implements SmsCallback {
    final PersonalInfoInputActivity activity;

    SmsCodeCallback(PersonalInfoInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSmsCode(String code) {
        this.activity.identifyingCodeEdit.setText("");
        this.activity.identifyingCodeEdit.append(code);
    }
}
