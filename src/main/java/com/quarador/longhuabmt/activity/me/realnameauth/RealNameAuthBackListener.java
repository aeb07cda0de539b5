/*
 * Handles the title-bar back button of the real-name activity: every click calls goBack on the
 * activity that was passed to the constructor.
 */
package com.quarador.longhuabmt.activity.me.realnameauth;

import android.view.View;

class RealNameAuthBackListener implements View.OnClickListener {
    final RealNameAuthActivity activity;

    RealNameAuthBackListener(RealNameAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }

}
