/*
 * Reacts to the verification-code request: success only shows a toast, while failure stops the
 * countdown and resets the button.
 */
package com.quarador.longhuabmt.activity.me.personalinfo;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.biz.register.RegisterCallback;
import com.lonsdsdise.longhuabmt.R;

class SendCodeCallback implements RegisterCallback {
    final PersonalInfoInputActivity activity;

    SendCodeCallback(PersonalInfoInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        ToastUtils.show(this.activity.getBaseContext(), "验证码已发送，请等待");
    }

    @Override
    public void onError(String result) {
        // Zeroing stops CountdownRunnable without a final 0 message, so the button is restored
        // here instead.
        this.activity.countdown = 0;
        this.activity.fetchCodeButton.setEnabled(true);
        this.activity.fetchCodeButton.setText(this.activity.getResources().getString(R.string.click_fetch_verify_code));
        ToastUtils.show(this.activity.getBaseContext(), "获取验证码失败，请稍后再次获取");
    }
}
