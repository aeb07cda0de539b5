/*
 * Title-bar back button that delegates to the web activity's goBack.
 */
package com.quarador.longhuabmt.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final WebViewActivity activity;

    BackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }

}
