/*
 * Result listener for the licence upload that only writes log lines and never updates the screen.
 */
package com.quarador.longhuabmt.activity.homeservice.ems.vehiclelicense;

import android.util.Log;

import com.quarador.longhuabmt.biz.ResultListener;

class UploadLogCallback implements ResultListener {
    final EmsVehicleInfoActivity activity;

    UploadLogCallback(final EmsVehicleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final Object result) {
        // The result object is ignored; success is only logged.
        Log.i("uploadLicense", "load success!");
    }

    @Override
    public void onResultText(final String text) {
        // The text is written to the log as it is, with nothing shown to the user.
        Log.i("uploadLicense", text);
    }
}
