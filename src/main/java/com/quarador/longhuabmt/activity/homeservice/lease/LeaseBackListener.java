/*
 * Click listener for the lease title bar's left button; each tap calls goBack on the activity it
 * was built with.
 */
package com.quarador.longhuabmt.activity.homeservice.lease;

import android.view.View;

class LeaseBackListener implements View.OnClickListener {
    final LeaseActivity activity;

    LeaseBackListener(LeaseActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
