/*
 * Applies countdown ticks from the worker thread to RegisterActivity's static fetch button on this
 * handler's looper thread, showing the seconds left or, at zero, re-enabling the button with its
 * fetch-code text.
 */
package com.quarador.longhuabmt.activity.me.login;

import android.os.Handler;
import android.os.Message;

import com.lonsdsdise.longhuabmt.R;

/**
 * 验证码倒计时处理
 * 
 */
// 这里Handler的子类写成静态内部类的形式,如果想持有Activity的引用
// ,应该是把Activity作为参数传进来,然后声明为弱引用
final class RegisterCountdownHandler extends Handler {

    RegisterCountdownHandler() {}

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        // 用户自定义常量
            case 1:
                // obj is the boxed int from RegisterCountdownTask, so parsing its text gives
                // values from 59 down to 0.
                int sec = Integer.parseInt(msg.obj.toString());
                if (sec == 0) {
                    RegisterActivity.fetchCodeButton.setEnabled(true);
                    RegisterActivity.fetchCodeButton.setText(R.string.click_fetch_verify_code);
                }
                else {
                    RegisterActivity.fetchCodeButton.setText(String.valueOf(sec));
                }
                break;

            default:
                break;
        }
    }

}
