/*
 * Handles the title-bar back button: every click calls goBack on the activity that was given to
 * the constructor.
 */
package com.quarador.longhuabmt.activity.me.realnameauth;

import android.view.View;

class HMTNameAuthBackListener implements View.OnClickListener {
    final HMTNameAuthActivity activity;

    HMTNameAuthBackListener(HMTNameAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }

}
