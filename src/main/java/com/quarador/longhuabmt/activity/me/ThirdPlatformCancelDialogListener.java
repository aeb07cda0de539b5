/*
 * Negative-button listener for the unbind dialog: it only dismisses the dialog, so
 * pendingPlatformType and the cached ids stay unchanged and nothing is sent.
 */
package com.quarador.longhuabmt.activity.me;

import android.content.DialogInterface;

/**
 * 消息对话框取消按钮监听
 *
 */
class ThirdPlatformCancelDialogListener implements DialogInterface.OnClickListener {

    final ThirdPlatformBindActivity activity;

    ThirdPlatformCancelDialogListener(ThirdPlatformBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
