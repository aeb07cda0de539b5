package com.quarador.longhuabmt.activity.homeservice.receipt;

import com.base.http.ErrorListener;
import com.base.http.VolleyError;

/**
 * Reports a failed upload to the activity's handler as message 1 with the error text; message 0
 * means success.
 */
class ReceiptUploadErrorListener implements ErrorListener {
    final ReceiptActivity activity;

    ReceiptUploadErrorListener(ReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.handler.obtainMessage(1, error.getErrorDescription()).sendToTarget();
    }
}
