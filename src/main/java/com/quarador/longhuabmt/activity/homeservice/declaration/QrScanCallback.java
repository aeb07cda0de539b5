/*
 * Serves as the callback for the real-name check, and opens the QR scanner for a result when the
 * check reports one.
 */
package com.quarador.longhuabmt.activity.homeservice.declaration;

import android.content.Intent;

import com.quarador.longhuabmt.biz.ResultListener;
import com.quarador.longhuabmt.zxing.CaptureActivity;

class QrScanCallback implements ResultListener {
    final DeclarationMainActivity activity;

    QrScanCallback(DeclarationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        Intent intent = new Intent(activity, CaptureActivity.class);

        // Starting with the activity's requestCode lets its onActivityResult recognise the scan
        // reply and parse the QR text.
        activity.startPageForResult(intent, activity.requestCode);
    }

    @Override
    public void onResultText(String resultText) {
    }
}
