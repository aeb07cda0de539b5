/*
 * Opens EMSAgreementActivity for the full service terms, forwarding the host's pageCode so the
 * terms match the notice. The host is not finished here, so it stays beneath the terms page.
 */
package com.quarador.longhuabmt.activity.homeservice.ems;

import android.content.Intent;
import android.view.View;

/**
 * 查看服务条款事件
 */
class EmsAgreeServiceListener implements View.OnClickListener {
    /**
     * 宿主Activity
     */
    private final EmsAgreeActivity activity;

    EmsAgreeServiceListener(EmsAgreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, EMSAgreementActivity.class);
        intent.putExtra("pageCode", activity.pageCode);
        activity.openActivity(intent);
    }
}
