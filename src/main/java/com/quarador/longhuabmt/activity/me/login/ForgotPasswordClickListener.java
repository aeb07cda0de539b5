/*
 * Forwards a click on the forgot-password screen's bound view to the goBack method of the activity
 * it was built with.
 */
package com.quarador.longhuabmt.activity.me.login;

import android.view.View;

/**
 * 返回
 * Back action for the forgot-password title bar.
 */
class ForgotPasswordClickListener implements View.OnClickListener {
    final ForgotPasswordActivity activity;

    ForgotPasswordClickListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
