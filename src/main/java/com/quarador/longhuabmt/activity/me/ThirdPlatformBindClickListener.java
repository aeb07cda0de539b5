/*
 * Installed by initTitleBar as the left title-bar click handler; a click calls the activity's
 * goBack without checking which view was clicked.
 */
package com.quarador.longhuabmt.activity.me;

import android.view.View;

/**
 * 标题栏点击监听
 * Title bar back listener for ThirdPlatformBindActivity.
 */
class ThirdPlatformBindClickListener implements View.OnClickListener {

    final ThirdPlatformBindActivity activity;

    ThirdPlatformBindClickListener(ThirdPlatformBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
