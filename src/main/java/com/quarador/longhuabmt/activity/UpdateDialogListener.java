/*
 * OK button of the Wi-Fi update dialog: closes the dialog and passes the version bean to the main
 * activity, which downloads it or reports it is current.
 */
package com.quarador.longhuabmt.activity;

import android.content.DialogInterface;

import com.quarador.longhuabmt.bean.app.AppInfoBean;

class UpdateDialogListener implements DialogInterface.OnClickListener {

    final AppInfoCallback owner;
    final AppInfoBean appInfo;

    UpdateDialogListener(AppInfoCallback owner, AppInfoBean appInfo) {
        this.owner = owner;
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Reaches the activity through the owning callback's activity field.
        owner.activity.handleAppInfo(appInfo);
    }

}
