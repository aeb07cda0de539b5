/*
 * Click handler that passes the title bar's back tap on EmsAgreeActivity to the host's goBack.
 */
package com.quarador.longhuabmt.activity.homeservice.ems;

import android.view.View;

/**
 * 返回按钮事件
 */
class EmsAgreeBackListener implements View.OnClickListener {
    /**
     * 宿主Activity
     */
    private final EmsAgreeActivity activity;

    EmsAgreeBackListener(EmsAgreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
