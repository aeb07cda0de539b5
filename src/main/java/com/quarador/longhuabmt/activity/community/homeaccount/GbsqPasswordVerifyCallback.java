/*
 * Handles the reply to a password check from GbsqCheckPwdActivity. On success it saves the
 * returned user name and user id, returns RESULT_OK with the name, and closes the screen.
 * Otherwise it shows the server's message, or a fixed failure text on error.
 */
package com.quarador.longhuabmt.activity.community.homeaccount;

import android.app.Activity;
import android.content.Intent;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.gbsqbean.GbsqMsgBean;
import com.quarador.longhuabmt.biz.community.AccountCallback;
import com.quarador.longhuabmt.utils.UserInfoUtils;

class GbsqPasswordVerifyCallback implements AccountCallback {
    final GbsqCheckPwdActivity activity;

    GbsqPasswordVerifyCallback(GbsqCheckPwdActivity gbsqCheckPwdActivity) {
        this.activity = gbsqCheckPwdActivity;
    }

    @Override
    public void onResult(Object data, int code) {
        GbsqMsgBean gbsqMsgBean = (GbsqMsgBean) data;
        // The dialog is dismissed before branching, so it closes on success and on a rejected
        // password alike.
        this.activity.getProgressDialog().dismiss();
        if (gbsqMsgBean.isSuccess()) {
            ToastUtils.show(this.activity.context, "验证成功！");
            UserInfoUtils.setUserName(this.activity.context, gbsqMsgBean.getGbsqUserName());
            UserInfoUtils.setGbsqUserId(this.activity.context, gbsqMsgBean.getGbsqUId());
            Intent intent = new Intent();
            intent.putExtra("username", gbsqMsgBean.getGbsqUserName());
            // The caller receives the user name under the "username" extra, the same key that
            // HomeInfoSubmitCallback uses.
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.goBack();
            return;
        }
        ToastUtils.show(this.activity.context, gbsqMsgBean.getErrMsg());
    }

    @Override
    public void onError(String error) {
        this.activity.getProgressDialog().dismiss();
        ToastUtils.show(this.activity.context, "验证失败！");
    }
}
