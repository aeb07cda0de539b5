/*
 * Click listener for the done screen's left title button; each tap calls goBack on that activity.
 */
package com.quarador.longhuabmt.activity.homeservice.receipt;

import android.view.View;

class ReceiptDoneBackListener implements View.OnClickListener {
    private final ReceiptDoneActivity activity;

    ReceiptDoneBackListener(ReceiptDoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
