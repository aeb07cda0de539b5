/*
 * Confirm-button listener of the unbind dialog: it records the platform type on the activity and
 * sends the unbind request, whose answer goes to the activity's unbindCallback.
 */
package com.quarador.longhuabmt.activity.me;

import android.content.DialogInterface;

import com.quarador.longhuabmt.biz.account.AccountBiz;
import com.quarador.longhuabmt.utils.UserInfoUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息对话框确定按钮监听
 *
 */
class ThirdPlatformUnbindDialogListener implements DialogInterface.OnClickListener {

    final ThirdPlatformBindActivity activity;

    final int platformType;

    ThirdPlatformUnbindDialogListener(ThirdPlatformBindActivity activity, int platformType) {
        this.activity = activity;
        this.platformType = platformType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Set before the request is sent so that ThirdPlatformUnbindCallback knows which cached id
        // to clear when the answer arrives.
        activity.pendingPlatformType = platformType;
        AccountBiz accountHandler = new AccountBiz();
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserInfoUtils.getUserId(activity));
        // Unlike binding, no platform id is sent here; the user id, the type as a decimal string
        // and appType 1 identify the link.
        params.put("thirdPlatformType", String.valueOf(platformType));
        params.put("appType", "1");
        accountHandler.unbindThirdPlatform(activity.getRequester("com.quarador.longhuabmt.activity.me.ThirdPlatformBindActivity"), params,
                "com.quarador.longhuabmt.activity.me.ThirdPlatformBindActivity", activity.unbindCallback);

    }
}
