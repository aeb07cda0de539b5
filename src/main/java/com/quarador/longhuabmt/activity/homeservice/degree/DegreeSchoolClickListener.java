package com.quarador.longhuabmt.activity.homeservice.degree;

import android.view.View;

/**
 * Back button in the title bar of DegreeSchoolActivity.
 */
class DegreeSchoolClickListener implements View.OnClickListener {
    final DegreeSchoolActivity activity;

    DegreeSchoolClickListener(DegreeSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
