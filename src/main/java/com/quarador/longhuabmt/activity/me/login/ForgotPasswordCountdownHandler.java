/*
 * Turns countdown ticks into changes to the forgot-password activity's static verify button, on
 * the looper of the thread that created this handler.
 */
package com.quarador.longhuabmt.activity.me.login;

import android.os.Handler;
import android.os.Message;

import com.lonsdsdise.longhuabmt.R;

final class ForgotPasswordCountdownHandler extends Handler {
    /**
     * 这里Handler的子类写成静态内部类的形式,如果想持有Activity的引用
     * ,应该是把Activity作为参数传进来,然后声明为弱引用
     */
    ForgotPasswordCountdownHandler() {}

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        // 用户自定义常量
            case 1:
                // obj is the boxed int sent by the countdown task, so parsing its text gives
                // values from 59 down to 0; at 0 the button is enabled again.
                int sec = Integer.parseInt(msg.obj.toString());
                if (sec == 0) {
                    ForgotPasswordActivity.verifyButton.setEnabled(true);
                    ForgotPasswordActivity.verifyButton.setText(R.string.click_fetch_verify_code);
                }
                else {
                    ForgotPasswordActivity.verifyButton.setText(String.valueOf(sec));
                }
                break;
        }
    }

}
