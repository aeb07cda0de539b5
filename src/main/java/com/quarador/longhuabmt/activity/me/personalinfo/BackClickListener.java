/*
 * Forwards a click on the personal info page's left title-bar button to that activity's goBack
 * method.
 */
package com.quarador.longhuabmt.activity.me.personalinfo;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final PersonalInfoActivity activity;

    BackClickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.goBack();
    }
}
