/*
 * Click listener for MyOrderActivity: any click on the attached view calls the activity's goBack
 * to leave the screen.
 */
package com.quarador.longhuabmt.activity.me;

import android.view.View;

/**
 * 点击后返回
 *
 */
class MyOrderClickListener implements View.OnClickListener {

    final MyOrderActivity activity;

    MyOrderClickListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //返回
        activity.goBack();
    }
}
