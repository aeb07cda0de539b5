/*
 * Title-bar click handler that forwards every click on its view to the allowance activity's goBack
 * method.
 */
package com.quarador.longhuabmt.activity.homeservice.elderlyallowance;

import android.view.View;

class BackListener implements View.OnClickListener {
    final ElderlyAllowanceActivity activity;

    BackListener(ElderlyAllowanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
