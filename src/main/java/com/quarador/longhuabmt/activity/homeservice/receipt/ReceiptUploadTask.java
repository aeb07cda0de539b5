package com.quarador.longhuabmt.activity.homeservice.receipt;

/**
 * Runs on the upload thread; when the receipt has been handled it tells the activity's handler,
 * which moves on to the done screen.
 */
class ReceiptUploadTask implements Runnable {
    final ReceiptActivity activity;

    ReceiptUploadTask(ReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(0);
    }
}
