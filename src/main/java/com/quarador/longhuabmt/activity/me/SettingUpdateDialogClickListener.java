/*
 * Positive-button listener for the mobile-network update dialog: it closes the dialog and starts
 * downloading the AppInfoBean captured when the dialog was built, reaching SettingActivity through
 * the callback's activity field.
 */
package com.quarador.longhuabmt.activity.me;

import android.content.DialogInterface;

import com.quarador.longhuabmt.bean.app.AppInfoBean;

/**
 * 更新对话框确定按钮监听
 *
 */
class SettingUpdateDialogClickListener implements DialogInterface.OnClickListener {

    final SettingUpdateCallback callback;

    final AppInfoBean appInfo;

    SettingUpdateDialogClickListener(SettingUpdateCallback callback, AppInfoBean appInfo) {
        this.callback = callback;
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.activity.startDownload(appInfo);
    }
}
