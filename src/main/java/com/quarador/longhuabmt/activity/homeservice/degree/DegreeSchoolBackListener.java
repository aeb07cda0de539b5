/*
 * Calls goBack on the held DegreeSchoolActivity whenever its title-bar back button is clicked.
 */
package com.quarador.longhuabmt.activity.homeservice.degree;

import android.view.View;

class DegreeSchoolBackListener implements View.OnClickListener {
    final DegreeSchoolActivity activity;

    DegreeSchoolBackListener(DegreeSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
