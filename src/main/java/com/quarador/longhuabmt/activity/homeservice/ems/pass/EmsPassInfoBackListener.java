/*
 * Title-bar back handler for the info screen: it keeps the activity it was given and calls that
 * activity's goBack on every click.
 */
package com.quarador.longhuabmt.activity.homeservice.ems.pass;

import android.view.View;

class EmsPassInfoBackListener implements View.OnClickListener {
    final EmsPassInfoActivity activity;

    EmsPassInfoBackListener(EmsPassInfoActivity emsPassInfoActivity) {
        this.activity = emsPassInfoActivity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
