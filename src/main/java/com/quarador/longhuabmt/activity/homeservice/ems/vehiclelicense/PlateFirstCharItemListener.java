/*
 * Handles a tap in the province-character picker by writing the chosen entry into the plate's
 * first-character view and closing the shared selection dialog.
 */
package com.quarador.longhuabmt.activity.homeservice.ems.vehiclelicense;

import android.view.View;
import android.widget.AdapterView;

class PlateFirstCharItemListener implements AdapterView.OnItemClickListener {

    final EmsVehicleInfoActivity activity;

    PlateFirstCharItemListener(final EmsVehicleInfoActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // position indexes provinceNames directly, so that list must be in the same order as the
        // adapter shown in the dialog.
        this.activity.provinceShortView.setText(this.activity.provinceNames.get(position));
        this.activity.selectDialog.dismiss();
    }
}
