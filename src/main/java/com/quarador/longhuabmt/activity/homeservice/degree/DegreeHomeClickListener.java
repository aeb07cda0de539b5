package com.quarador.longhuabmt.activity.homeservice.degree;

import android.view.View;

/**
 * Back button in the title bar of DegreeHomeActivity.
 */
class DegreeHomeClickListener implements View.OnClickListener {
    final DegreeHomeActivity activity;

    DegreeHomeClickListener(DegreeHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
