/*
 * Receives the pickup submission result, and both outcomes first dismiss the progress dialog from
 * submitCollect. Success shows a toast and leaves through goBack. Failure appends the returned
 * text to the error toast and stays on the form for a resubmit.
 */
package com.quarador.longhuabmt.activity.homeservice.ems.collect;

import android.app.ProgressDialog;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.biz.ResultListener;

/**
 * 提交结果回调
 */
class EmsCollectSubmitCallback implements ResultListener {

    final EmsCollectActivity activity;
    final ProgressDialog dialog;

    EmsCollectSubmitCallback(EmsCollectActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResult(Object obj) {
        // The result object itself is ignored; any call here counts as success.
        dialog.dismiss();
        ToastUtils.show(activity.context, "您的信息已成功提交");
        activity.goBack();
    }

    @Override
    public void onResultText(String text) {
        dialog.dismiss();
        ToastUtils.show(activity.context, "提交失败" + text);
    }
}
