/*
 * Clears MainActivity's back-press counter; onKeyDown posts one after each press.
 */
package com.quarador.longhuabmt.activity;

class ExitCountResetter implements Runnable {

    final MainActivity activity;

    ExitCountResetter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitClickCount = 0;
    }

}
