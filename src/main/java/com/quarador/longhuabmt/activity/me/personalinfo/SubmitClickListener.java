/*
 * Forwards a click on the input page's right title-bar save button to submitModify, which
 * validates and sends the change.
 */
package com.quarador.longhuabmt.activity.me.personalinfo;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final PersonalInfoInputActivity activity;

    SubmitClickListener(PersonalInfoInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.submitModify();
    }
}
