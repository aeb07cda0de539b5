package com.quarador.longhuabmt.activity.me.login;

import android.view.View;

/**
 * 返回
 * Back action for the login title bar.
 */
class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
