/*
 * Handles a tap in the city-character picker by writing the chosen entry into the plate's
 * second-character view and closing the shared selection dialog.
 */
package com.quarador.longhuabmt.activity.homeservice.ems.vehiclelicense;

import android.view.View;
import android.widget.AdapterView;

class PlateSecondCharItemListener implements AdapterView.OnItemClickListener {

    final EmsVehicleInfoActivity activity;

    PlateSecondCharItemListener(final EmsVehicleInfoActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // position indexes cityNames, so that list must match the adapter's order.
        activity.cityShortView.setText(activity.cityNames.get(position));
        activity.selectDialog.dismiss();
    }
}
