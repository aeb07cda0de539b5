/*
 * Result listener for an unbind request. Success clears the cached id for pendingPlatformType and
 * redraws the rows, and failure shows the message. Both reset pendingPlatformType to -1.
 */
package com.quarador.longhuabmt.activity.me;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.biz.ResultListener;

/**
 * 解绑回调
 *
 */
class ThirdPlatformUnbindCallback implements ResultListener {

    final ThirdPlatformBindActivity activity;

    ThirdPlatformUnbindCallback(ThirdPlatformBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        activity.getProgressDialog().dismiss();
        // Clearing must come before the reset, because clearThirdPlatformId called with -1 matches
        // no case and would leave the id cached.
        activity.clearThirdPlatformId(activity.pendingPlatformType);
        activity.refreshBindState();
        activity.pendingPlatformType = -1;
    }

    @Override
    public void onResultText(String message) {
        ToastUtils.show(activity, message);
        activity.pendingPlatformType = -1;
    }
}
