/*
 * Click handler for EmsCollectActivity's title-bar back button; it hands the tap to the host's
 * goBack.
 */
package com.quarador.longhuabmt.activity.homeservice.ems.collect;

import android.view.View;

/**
 * 返回按钮事件
 */
class EmsCollectBackListener implements View.OnClickListener {
    /**
     * 宿主Activity
     */
    private final EmsCollectActivity activity;

    EmsCollectBackListener(EmsCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
