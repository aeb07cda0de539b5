/*
 * Listener for the vehicle-info submission that closes the given progress dialog on both outcomes.
 * On success it confirms with a toast and leaves the screen; on failure it shows the returned text
 * and keeps the form open so it can be sent again.
 */
package com.quarador.longhuabmt.activity.homeservice.ems.vehiclelicense;

import android.app.ProgressDialog;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.biz.ResultListener;

class VehicleInfoUploadCallback implements ResultListener {

    final EmsVehicleInfoActivity activity;
    final ProgressDialog dialog;

    VehicleInfoUploadCallback(final EmsVehicleInfoActivity activity, final ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResult(final Object result) {
        // The dialog is dismissed before goBack so it does not outlive the screen.
        this.dialog.dismiss();
        ToastUtils.show(activity.context, "您的信息已成功提交");
        activity.goBack();
    }

    @Override
    public void onResultText(final String text) {
        this.dialog.dismiss();
        // The server text is appended straight after the fixed prefix with no separator.
        ToastUtils.show(activity.context, "提交失败" + text);
    }

}
