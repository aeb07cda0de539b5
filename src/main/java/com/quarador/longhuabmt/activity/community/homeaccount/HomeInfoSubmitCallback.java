/*
 * Handles the reply to CompleteHomeInfoActivity's submit. On success it stores the user name,
 * community name, community id and returned user id. It then returns RESULT_OK with the name and
 * closes the screen. Otherwise it dismisses the dialog and shows the server's message or the error
 * text.
 */
package com.quarador.longhuabmt.activity.community.homeaccount;

import android.app.Activity;
import android.content.Intent;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.gbsqbean.GbsqMsgBean;
import com.quarador.longhuabmt.biz.community.AccountCallback;
import com.quarador.longhuabmt.utils.UserInfoUtils;

class HomeInfoSubmitCallback implements AccountCallback {

    final CompleteHomeInfoActivity activity;

    /**
     * This is the name typed when submit ran, so later edits to the field do not change what is
     * saved.
     */
    final String username;

    HomeInfoSubmitCallback(CompleteHomeInfoActivity activity, String username) {
        this.activity = activity;
        this.username = username;
    }

    @Override
    public void onResult(Object data, int code) {
        GbsqMsgBean gbsqMsgBean = (GbsqMsgBean) data;
        // The dialog is dismissed separately in the success and failure branches, so each path
        // closes it once.
        if (gbsqMsgBean.isSuccess()) {
            this.activity.getProgressDialog().dismiss();
            ToastUtils.show(this.activity.context, "提交成功！");
            UserInfoUtils.setUserName(this.activity.context, this.username);
            // The community name and id are read from the activity at reply time, not at submit
            // time, so they reflect the latest popup choice.
            UserInfoUtils.setGbsqCommunity(this.activity.context, this.activity.communityName);
            UserInfoUtils.setVillageId(this.activity.context, this.activity.communityId);
            UserInfoUtils.setGbsqUserId(this.activity.context, gbsqMsgBean.getGbsqUId());
            Intent intent = new Intent();
            // The "username" extra matches the key used by GbsqPasswordVerifyCallback, so a caller
            // can read the name the same way from either screen.
            intent.putExtra("username", this.username);
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.goBack();
            return;
        }
        this.activity.getProgressDialog().dismiss();
        ToastUtils.show(this.activity.context, gbsqMsgBean.getErrMsg());
    }

    @Override
    public void onError(String error) {
        ToastUtils.show(this.activity.context, error);
        this.activity.getProgressDialog().dismiss();
    }
}
