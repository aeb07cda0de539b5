/*
 * Click listener for the receipt confirm button; each tap calls showChooseDialog, which builds the
 * choice dialog on first use.
 */
package com.quarador.longhuabmt.activity.homeservice.receipt;

import android.view.View;

class ReceiptConfirmListener implements View.OnClickListener {
    private final ReceiptActivity activity;

    ReceiptConfirmListener(ReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showChooseDialog();
    }
}
