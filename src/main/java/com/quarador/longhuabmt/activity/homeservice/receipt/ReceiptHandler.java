package com.quarador.longhuabmt.activity.homeservice.receipt;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * Any message ends the upload wait: it hides the progress dialog, opens the done screen and
 * finishes this one so back does not return to it.
 */
class ReceiptHandler extends Handler {
    private final ReceiptActivity activity;

    ReceiptHandler(ReceiptActivity activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.getProgressDialog().dismiss();
        Intent intent=new Intent(activity, ReceiptDoneActivity.class);
        activity.openActivity(intent);
        activity.finish();
    }
}
