/*
 * Click handler for the submit button. It calls EmsCollectActivity.submitCollect, where the login
 * check, validation and request all happen, so the listener itself checks nothing.
 */
package com.quarador.longhuabmt.activity.homeservice.ems.collect;

import android.view.View;

/**
 * 提交事件
 */
class EmsCollectCommitListener implements View.OnClickListener {
    private final EmsCollectActivity activity;

    EmsCollectCommitListener(EmsCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitCollect();
    }
}
