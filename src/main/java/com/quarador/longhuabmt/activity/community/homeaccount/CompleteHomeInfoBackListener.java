/*
 * Click listener for the title bar's left button that leaves CompleteHomeInfoActivity by calling
 * its goBack.
 */
package com.quarador.longhuabmt.activity.community.homeaccount;

import android.view.View;

class CompleteHomeInfoBackListener implements View.OnClickListener {
    final CompleteHomeInfoActivity activity;

    CompleteHomeInfoBackListener(CompleteHomeInfoActivity completeHomeInfoActivity) {
        this.activity = completeHomeInfoActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.goBack();
    }
}
