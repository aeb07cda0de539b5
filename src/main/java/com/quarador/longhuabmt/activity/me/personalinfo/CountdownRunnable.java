/*
 * Runs a 60-second countdown on a background thread, posting each remaining value to the
 * activity's countdown handler once per second.
 */
package com.quarador.longhuabmt.activity.me.personalinfo;

import android.os.Message;

class CountdownRunnable implements Runnable {
    final PersonalInfoInputActivity activity;

    CountdownRunnable(PersonalInfoInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.countdown = 60;
        // Tested after each sleep, so setting countdown to 0 elsewhere ends the loop without a
        // final 0 message; normal ticks run 59 down to 0.
        while (this.activity.countdown > 0) {
            this.activity.countdown--;
            Message m = this.activity.countdownHandler.obtainMessage();
            m.what = 1;
            m.obj = this.activity.countdown;
            this.activity.countdownHandler.sendMessage(m);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
