/*
 * Click listener that opens the image chooser on EmsVehicleInfoActivity for choosing a licence
 * image to recognise.
 */
package com.quarador.longhuabmt.activity.homeservice.ems.vehiclelicense;

import android.view.View;

class VehicleInfoActionClickListener implements View.OnClickListener {

    final EmsVehicleInfoActivity activity;

    VehicleInfoActionClickListener(final EmsVehicleInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        this.activity.showImageChooser();
    }
}
