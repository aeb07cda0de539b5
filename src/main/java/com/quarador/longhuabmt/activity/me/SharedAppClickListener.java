/*
 * Click listener for SharedAppActivity: any click on the attached view calls the activity's goBack
 * to leave the screen.
 */
package com.quarador.longhuabmt.activity.me;

import android.view.View;

/**
 * 点击后返回
 *
 */
class SharedAppClickListener implements View.OnClickListener {

    final SharedAppActivity activity;

    SharedAppClickListener(SharedAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
