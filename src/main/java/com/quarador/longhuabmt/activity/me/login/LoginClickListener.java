package com.quarador.longhuabmt.activity.me.login;

import android.view.View;

/**
 * 返回
 * 
 */
class LoginClickListener implements View.OnClickListener {
    /**
     * Back action for the login title bar.
     */
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
