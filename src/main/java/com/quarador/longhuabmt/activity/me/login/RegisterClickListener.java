package com.quarador.longhuabmt.activity.me.login;

import android.view.View;

/**
 * 返回按钮
 * 
 */
class RegisterClickListener implements View.OnClickListener {
    /**
     * Back action for the register title bar.
     */
    final RegisterActivity activity;

    RegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
