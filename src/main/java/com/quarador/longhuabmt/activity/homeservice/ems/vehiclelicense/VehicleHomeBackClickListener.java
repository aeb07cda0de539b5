/*
 * Back-button listener for the vehicle home title bar that calls goBack on the activity.
 */
package com.quarador.longhuabmt.activity.homeservice.ems.vehiclelicense;

import android.view.View;

class VehicleHomeBackClickListener implements View.OnClickListener {

    final VehicleHomeActivity activity;

    VehicleHomeBackClickListener(final VehicleHomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        activity.goBack();
    }
}
