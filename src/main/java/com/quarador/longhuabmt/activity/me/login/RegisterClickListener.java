package com.quarador.longhuabmt.activity.me.login;

import android.view.View;

/**
 * 返回按钮
 * Back action for the register title bar.
 */
class RegisterClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
