/*
 * Result listener for a feedback submission: either outcome first dismisses the activity's
 * progress dialog and then shows a toast.
 */
package com.quarador.longhuabmt.activity.me;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.biz.ResultListener;

/**
 * 提交意见回调
 *
 */
class HelpResponseSubmitCallback implements ResultListener {

    final HelpResponseActivity activity;

    HelpResponseSubmitCallback(HelpResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        activity.getProgressDialog().dismiss();
        // A successful submission also leaves the screen through goBack.
        ToastUtils.show(activity.getBaseContext(), "提交成功，您的建议是我们前进的动力");
        //返回
        activity.goBack();
    }

    @Override
    public void onResultText(String message) {
        activity.getProgressDialog().dismiss();
        // A failure keeps the user on the screen and adds the returned message after the fixed
        // prefix.
        ToastUtils.show(activity.getBaseContext(), "提交失败，" + message);
    }
}
