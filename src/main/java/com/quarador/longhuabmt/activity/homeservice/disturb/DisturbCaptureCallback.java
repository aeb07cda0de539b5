/*
 * Receives the outcome of DisturbActivity's real-name check; onResult opens CaptureActivity under
 * the activity's requestCode, which onActivityResult then matches, and onResultText does nothing.
 */
package com.quarador.longhuabmt.activity.homeservice.disturb;

import android.content.Intent;

import com.quarador.longhuabmt.biz.ResultListener;
import com.quarador.longhuabmt.zxing.CaptureActivity;

class DisturbCaptureCallback implements ResultListener {
    final DisturbActivity activity;

    DisturbCaptureCallback(DisturbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj) {
        activity.startPageForResult(new Intent(activity, CaptureActivity.class), activity.requestCode);
    }

    @Override
    public void onResultText(String text) {
    }
}
