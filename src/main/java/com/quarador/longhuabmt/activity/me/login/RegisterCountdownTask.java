/*
 * Counts down from 60 on a worker thread, posting one message with what set to 1 each second
 * through RegisterActivity's static handler.
 */
package com.quarador.longhuabmt.activity.me.login;

import android.os.Message;

/**
 * 验证码获取之后开启新线程倒计时
 * 
 */
class RegisterCountdownTask implements Runnable {
    final RegisterActivity activity;

    RegisterCountdownTask(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdown = 60;
        while (activity.countdown > 0) {
            // The decrement comes before the send, so ticks run from 59 to 0; if another thread
            // sets countdown to 0 during the sleep, the loop ends without sending 0.
            activity.countdown--;

            // 获取Message实例
            Message msg = RegisterActivity.countdownHandler.obtainMessage();

            // 设置消息内容
            msg.what = 1;
            msg.obj = activity.countdown;

            // 发送消息
            RegisterActivity.countdownHandler.sendMessage(msg);
            try {
                Thread.sleep(1000);
            }
            catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
