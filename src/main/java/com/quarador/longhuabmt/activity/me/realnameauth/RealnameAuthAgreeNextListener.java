/*
 * Handles the agree button. Only when the agreement box is checked does it open
 * RealNameAuthActivity and finish the agreement page, so that page leaves the back stack. When the
 * box is unchecked, it shows the 请同意注册协议 toast and stays.
 */
package com.quarador.longhuabmt.activity.me.realnameauth;

import android.content.Intent;
import android.view.View;

import com.base.util.ToastUtils;

class RealnameAuthAgreeNextListener implements View.OnClickListener {
    final RealnameAuthAgreeActivity activity;

    RealnameAuthAgreeNextListener(RealnameAuthAgreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.agreementCheckBox.isChecked()) {
            Intent intent = new Intent(activity.getBaseContext(), RealNameAuthActivity.class);
            activity.openActivity(intent);
            activity.finish();
        } else {
            ToastUtils.show(activity.getBaseContext(), "请同意注册协议");
        }

    }
}
