/*
 * Click handler for EMSAgreementActivity's title-bar back button; it hands the tap to the host's
 * goBack.
 */
package com.quarador.longhuabmt.activity.homeservice.ems;

import android.view.View;

/**
 * 返回按钮事件
 */
class EmsAgreementBackListener implements View.OnClickListener {
    /**
     * 宿主Activity
     */
    private final EMSAgreementActivity activity;

    EmsAgreementBackListener(EMSAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
