/*
 * Handles the server reply to a nickname or phone change submitted by PersonalInfoInputActivity.
 * Success stores the new value locally, closes the dialog and leaves the page with RESULT_OK;
 * failure closes the dialog and shows the reply with a retry hint.
 */
package com.quarador.longhuabmt.activity.me.personalinfo;

import android.app.Activity;
import android.app.ProgressDialog;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.biz.ResultListener;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.lonsdsdise.longhuabmt.R;

class ModifyInfoCallback implements ResultListener {
    final PersonalInfoInputActivity activity;
    final ProgressDialog dialog;

    ModifyInfoCallback(PersonalInfoInputActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResult(Object obj) {
        // The value is saved locally first because the parent's refreshInfo reads it back from
        // UserInfoUtils; any other type saves nothing.
        if (this.activity.modifyType == 1) {
            UserInfoUtils.setNickname(this.activity.getBaseContext(), this.activity.inputEdit.getText().toString());
        } else if (this.activity.modifyType == 2) {
            UserInfoUtils.setPhoneNum(this.activity.getBaseContext(), this.activity.inputEdit.getText().toString());
        }
        this.dialog.dismiss();
        // RESULT_OK makes the parent refresh and pass the result on.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.goBack();
    }

    @Override
    public void onResultText(String resultTxt) {
        this.dialog.dismiss();
        ToastUtils.show(this.activity.getBaseContext(), resultTxt + this.activity.getString(R.string.save_fail_retry));
    }
}
