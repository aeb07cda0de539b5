/*
 * Click listener for AboutActivity: any click on the view it is attached to calls the activity's
 * goBack.
 */
package com.quarador.longhuabmt.activity.me;

import android.view.View;

/**
 * 点击后返回
 *
 */
class AboutClickListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
