/*
 * Back-button handler for the pass home screen's title bar: it keeps the activity it was built
 * with and forwards every click to that activity's goBack.
 */
package com.quarador.longhuabmt.activity.homeservice.ems.pass;

import android.view.View;

class EmsPassHomeBackListener implements View.OnClickListener {
    final EmsPassHomeActivity activity;

    EmsPassHomeBackListener(EmsPassHomeActivity emsPassHomeActivity) {
        this.activity = emsPassHomeActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.goBack();
    }
}
