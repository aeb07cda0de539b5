/*
 * Receives the outcome of sending a forum post from SendPostsActivity. It always dismisses the
 * progress dialog. On success it clears the pending image paths, reports success and leaves the
 * screen; on error it shows the failure message with the error text.
 */
package com.quarador.longhuabmt.activity.community;

import android.app.Activity;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.biz.community.ForumCallback;
import com.lonsdsdise.longhuabmt.R;

class SendPostsCallback implements ForumCallback {
    final SendPostsActivity activity;

    SendPostsCallback(SendPostsActivity sendPostsActivity) {
        this.activity = sendPostsActivity;
    }

    @Override
    public void onResult(Object data, int code) {
        this.activity.getProgressDialog().dismiss();
        // The data is read through toString and parsed case-insensitively, so only "true" counts
        // as success; any other value just leaves the screen open.
        if (Boolean.parseBoolean(data.toString())) {
            this.activity.imagePaths.clear();
            ToastUtils.show(this.activity.getBaseContext(), this.activity.getString(R.string.send_posts_success));
            // RESULT_OK lets the calling screen tell a post was sent.
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.goBack();
        }
    }

    @Override
    public void onError(String error) {
        this.activity.getProgressDialog().dismiss();
        ToastUtils.show(this.activity.getBaseContext(), this.activity.getString(R.string.send_posts_fail) + ":" + error);
    }
}
