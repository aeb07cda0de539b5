/*
 * Updates the verification-code button of PersonalInfoInputActivity from countdown messages posted
 * by CountdownRunnable's background thread.
 */
package com.quarador.longhuabmt.activity.me.personalinfo;

import android.os.Handler;
import android.os.Message;

import com.lonsdsdise.longhuabmt.R;

/**
 * Created in an activity field initializer, so it uses that thread's looper, and handleMessage may
 * touch views.
 */
class CountdownHandler extends Handler {
    final PersonalInfoInputActivity activity;

    CountdownHandler(PersonalInfoInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                int count = Integer.parseInt(msg.obj.toString());
                // Zero is the final tick: re-enable the button and restore its label instead of
                // showing 0.
                if (count == 0) {
                    this.activity.fetchCodeButton.setEnabled(true);
                    this.activity.fetchCodeButton.setText(this.activity.getResources().getString(R.string.click_fetch_verify_code));
                    return;
                }
                this.activity.fetchCodeButton.setText(String.valueOf(count));
            default:
        }
    }
}
