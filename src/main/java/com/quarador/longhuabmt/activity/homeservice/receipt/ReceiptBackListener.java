/*
 * Click listener for the receipt screen's left title button; each tap calls goBack on that
 * activity.
 */
package com.quarador.longhuabmt.activity.homeservice.receipt;

import android.view.View;

class ReceiptBackListener implements View.OnClickListener {
    private final ReceiptActivity activity;

    ReceiptBackListener(ReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
