/*
 * Handles the server reply to an avatar upload from PersonalInfoActivity. Success shows the
 * uploaded file and refreshes user data; failure closes the progress dialog and shows the reply
 * text with a retry hint.
 */
package com.quarador.longhuabmt.activity.me.personalinfo;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.biz.ResultListener;
import com.lonsdsdise.longhuabmt.R;

class AvatarUploadCallback implements ResultListener {
    final PersonalInfoActivity activity;
    final String avatarPath;

    AvatarUploadCallback(PersonalInfoActivity activity, String avatarPath) {
        this.activity = activity;
        this.avatarPath = avatarPath;
    }

    @Override
    public void onResult(Object obj) {
        this.activity.avatarView.setImageBitmap(BitmapFactory.decodeFile(this.avatarPath));
        // The progress dialog stays open here; UserInfoCallback dismisses it when this fetch
        // replies.
        this.activity.fetchUserInfo();
        this.activity.setResult(Activity.RESULT_OK);
    }

    @Override
    public void onResultText(String result) {
        this.activity.getProgressDialog().dismiss();
        ToastUtils.show(this.activity.getBaseContext(), result + this.activity.getString(R.string.save_fail_retry));
    }
}
