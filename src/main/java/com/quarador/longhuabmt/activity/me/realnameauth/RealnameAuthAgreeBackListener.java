/*
 * Handles the title-bar back button of the agreement page: each click calls goBack on the
 * RealnameAuthAgreeActivity it was built with.
 */
package com.quarador.longhuabmt.activity.me.realnameauth;

import android.view.View;

class RealnameAuthAgreeBackListener implements View.OnClickListener {
    final RealnameAuthAgreeActivity activity;

    RealnameAuthAgreeBackListener(RealnameAuthAgreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
