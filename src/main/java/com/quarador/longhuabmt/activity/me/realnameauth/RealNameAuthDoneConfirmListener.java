/*
 * Handles the done button of the result page: a click does the same as the back button and calls
 * goBack on the held activity.
 */
package com.quarador.longhuabmt.activity.me.realnameauth;

import android.view.View;

class RealNameAuthDoneConfirmListener implements View.OnClickListener {
    final RealNameAuthDoneActivity activity;

    RealNameAuthDoneConfirmListener(RealNameAuthDoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }

}
