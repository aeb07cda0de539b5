/*
 * Opens an information dialog when the right-hand title-bar button of DisturbActivity is tapped,
 * building a fresh dialog from the about layout on each click.
 */
package com.quarador.longhuabmt.activity.homeservice.disturb;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.lonsdsdise.longhuabmt.R;

class AboutDisturbClickListener implements View.OnClickListener {
    final DisturbActivity activity;

    AboutDisturbClickListener(DisturbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // No parent is given, so the layout is inflated standalone and then set as the dialog
        // content.
        View aboutView = inflater.inflate(R.layout.view_about_avoid_disturb, null);
        Dialog dialog = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog);
        dialog.setContentView(aboutView);
        dialog.show();
    }
}
