/*
 * Receives the outcome of the pass submission, and both paths dismiss the progress dialog first.
 * onResult shows a success toast and leaves the screen. onResultText shows a failure toast with
 * the returned text appended and stays, so the form can be submitted again.
 */
package com.quarador.longhuabmt.activity.homeservice.ems.pass;

import android.app.ProgressDialog;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.biz.ResultListener;

class SubmitCallback implements ResultListener {
    final EmsPassInfoActivity activity;
    final ProgressDialog dialog;

    SubmitCallback(EmsPassInfoActivity emsPassInfoActivity, ProgressDialog progressDialog) {
        this.activity = emsPassInfoActivity;
        this.dialog = progressDialog;
    }

    @Override
    public void onResult(Object result) {
        dialog.dismiss();
        ToastUtils.show(activity.context, "您的信息已成功提交");
        activity.goBack();
    }

    @Override
    public void onResultText(String resultText) {
        dialog.dismiss();
        ToastUtils.show(activity.context, "提交失败" + resultText);
    }
}
