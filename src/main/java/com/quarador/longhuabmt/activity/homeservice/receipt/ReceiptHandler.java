package com.quarador.longhuabmt.activity.homeservice.receipt;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.base.util.ToastUtils;

/**
 * A message ends the upload wait and hides the progress dialog. What 0 (submitted) opens the done
 * screen and finishes this one so back does not return to it; any other what shows the failure,
 * carried in obj, and the screen stays for another try.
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
        if (msg.what != 0) {
            ToastUtils.show(activity, "提交失败  " + msg.obj);
            return;
        }
        Intent intent=new Intent(activity, ReceiptDoneActivity.class);
        activity.openActivity(intent);
        activity.finish();
    }
}
