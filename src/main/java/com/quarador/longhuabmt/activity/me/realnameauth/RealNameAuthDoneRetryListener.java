/*
 * Handles the retry button of the result page: a click opens RealnameAuthAgreeActivity through the
 * activity's openActivity and then finishes the result page, so the check restarts from the
 * agreement step.
 */
package com.quarador.longhuabmt.activity.me.realnameauth;

import android.content.Intent;
import android.view.View;

class RealNameAuthDoneRetryListener implements View.OnClickListener {
    final RealNameAuthDoneActivity activity;

    RealNameAuthDoneRetryListener(RealNameAuthDoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getBaseContext(), RealnameAuthAgreeActivity.class);
        activity.openActivity(intent);
        activity.finish();
    }

}
