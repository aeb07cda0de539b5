/*
 * Back-button listener for the vehicle info screen that calls goBack on the activity.
 */
package com.quarador.longhuabmt.activity.homeservice.ems.vehiclelicense;

import android.view.View;

class VehicleInfoBackClickListener implements View.OnClickListener {

    final EmsVehicleInfoActivity activity;

    VehicleInfoBackClickListener(final EmsVehicleInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        activity.goBack();
    }
}
