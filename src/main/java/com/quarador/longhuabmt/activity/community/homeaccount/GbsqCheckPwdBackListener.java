/*
 * Click listener for the title bar's left button that leaves GbsqCheckPwdActivity through its
 * goBack.
 */
package com.quarador.longhuabmt.activity.community.homeaccount;

import android.view.View;

class GbsqCheckPwdBackListener implements View.OnClickListener {
    final GbsqCheckPwdActivity activity;

    GbsqCheckPwdBackListener(GbsqCheckPwdActivity gbsqCheckPwdActivity) {
        this.activity = gbsqCheckPwdActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.goBack();
    }
}
