/*
 * Click listener for HelpResponseActivity: any click on the attached view calls the activity's
 * goBack to leave the screen.
 */
package com.quarador.longhuabmt.activity.me;

import android.view.View;

/**
 * 点击后返回
 *
 */
class HelpResponseClickListener implements View.OnClickListener {

    final HelpResponseActivity activity;

    HelpResponseClickListener(HelpResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
