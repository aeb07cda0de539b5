package com.quarador.longhuabmt.activity.me.login;

import android.os.Message;

/**
 * 计时
 * 
 */
class ForgotPasswordCountdownTask implements Runnable {
    final ForgotPasswordActivity activity;

    ForgotPasswordCountdownTask(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Starts at 60 and sends 59 down to 0, one message per second; the loop stops early once
        // another thread sets countdown to 0.
        activity.countdown = 60;
        while (activity.countdown > 0) {
            activity.countdown--;

            // 获取Message实例
            Message msg = ForgotPasswordActivity.countdownHandler.obtainMessage();

            // 设置消息内容
            msg.what = 1;
            // Boxed Integer; the handler reads it back with toString and parseInt.
            msg.obj = activity.countdown;

            // 发送消息
            ForgotPasswordActivity.countdownHandler.sendMessage(msg);
            try {
                Thread.sleep(1000);
            }
            catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
