/*
 * Title-bar click handler that forwards every click on its view to the respect activity's goBack
 * method.
 */
package com.quarador.longhuabmt.activity.homeservice.elderlyrespect;

import android.view.View;

class BackListener implements View.OnClickListener {
    final ElderlyRespectActivity activity;

    BackListener(ElderlyRespectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
