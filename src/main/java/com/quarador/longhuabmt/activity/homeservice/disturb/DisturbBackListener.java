/*
 * Calls goBack on the held DisturbActivity when its title-bar back button is clicked.
 */
package com.quarador.longhuabmt.activity.homeservice.disturb;

import android.view.View;

class DisturbBackListener implements View.OnClickListener {
    final DisturbActivity activity;

    DisturbBackListener(DisturbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
