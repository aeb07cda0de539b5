/*
 * Click handler for the disagree button on EmsAgreeActivity; declining does the same as back,
 * calling goBack on the host.
 */
package com.quarador.longhuabmt.activity.homeservice.ems;

import android.view.View;

/**
 * 不同意按钮事件
 */
class EmsAgreeDisagreeListener implements View.OnClickListener {
    /**
     * 宿主Activity
     */
    private final EmsAgreeActivity activity;

    EmsAgreeDisagreeListener(EmsAgreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
