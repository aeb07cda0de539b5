/*
 * Click listener that leaves SendPostsActivity through its goBack, so any view it is set on acts
 * as a close control.
 */
package com.quarador.longhuabmt.activity.community;

import android.view.View;

class SendPostsCloseListener implements View.OnClickListener {
    final SendPostsActivity activity;

    SendPostsCloseListener(SendPostsActivity sendPostsActivity) {
        this.activity = sendPostsActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.goBack();
    }
}
