package com.quarador.longhuabmt.activity.homeservice.disturb;

import android.view.View;

class DisturbClickListener implements View.OnClickListener {
    final DisturbActivity activity;

    DisturbClickListener(DisturbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
