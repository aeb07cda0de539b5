/*
 * Forwards a click on the input page's left title-bar button to PersonalInfoInputActivity.goBack,
 * holding no state of its own.
 */
package com.quarador.longhuabmt.activity.me.personalinfo;

import android.view.View;

class InputBackClickListener implements View.OnClickListener {
    final PersonalInfoInputActivity activity;

    InputBackClickListener(PersonalInfoInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.goBack();
    }
}
