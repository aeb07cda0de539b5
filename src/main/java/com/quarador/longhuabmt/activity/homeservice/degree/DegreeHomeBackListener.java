/*
 * Handles the back button in DegreeHomeActivity's title bar by calling goBack on the held activity
 * for every click.
 */
package com.quarador.longhuabmt.activity.homeservice.degree;

import android.view.View;

class DegreeHomeBackListener implements View.OnClickListener {
    final DegreeHomeActivity activity;

    DegreeHomeBackListener(DegreeHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
