/*
 * Result listener for the bind request of ThirdPlatformBindActivity; both outcomes dismiss the
 * progress dialog and reset the pending id and type.
 */
package com.quarador.longhuabmt.activity.me;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.biz.ResultListener;

/**
 * 第三方绑定回调
 *
 */
class ThirdPlatformBindCallback implements ResultListener {

    final ThirdPlatformBindActivity activity;

    ThirdPlatformBindCallback(ThirdPlatformBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        activity.getProgressDialog().dismiss();
        // The pending fields are read here and cleared only afterwards; clearing them first would
        // cache an empty id under type -1, which writes nothing.
        activity.cacheThirdPlatformId(
                activity.thirdPlatformUserId,
                activity.pendingPlatformType);
        activity.refreshBindState();
        activity.thirdPlatformUserId = "";
        activity.pendingPlatformType = -1;
    }

    @Override
    public void onResultText(String msg) {
        activity.getProgressDialog().dismiss();
        // On failure the server message is shown and nothing is cached.
        ToastUtils.show(activity, msg);
        activity.thirdPlatformUserId = "";
        activity.pendingPlatformType = -1;
    }
}
