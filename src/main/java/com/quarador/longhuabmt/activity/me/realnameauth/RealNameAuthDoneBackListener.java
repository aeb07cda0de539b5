/*
 * Handles the title-bar back button of the result page: each click calls goBack on the
 * RealNameAuthDoneActivity passed to the constructor.
 */
package com.quarador.longhuabmt.activity.me.realnameauth;

import android.view.View;

class RealNameAuthDoneBackListener implements View.OnClickListener {
    final RealNameAuthDoneActivity activity;

    RealNameAuthDoneBackListener(RealNameAuthDoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }

}
