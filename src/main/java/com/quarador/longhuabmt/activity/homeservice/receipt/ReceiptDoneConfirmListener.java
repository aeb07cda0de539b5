/*
 * Click listener for the done screen's done button; a tap calls goBack, exactly as the title bar
 * back button does.
 */
package com.quarador.longhuabmt.activity.homeservice.receipt;

import android.view.View;

class ReceiptDoneConfirmListener implements View.OnClickListener {
    private final ReceiptDoneActivity activity;

    ReceiptDoneConfirmListener(ReceiptDoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
