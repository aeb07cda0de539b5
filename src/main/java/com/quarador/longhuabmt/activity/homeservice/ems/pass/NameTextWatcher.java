package com.quarador.longhuabmt.activity.homeservice.ems.pass;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Fills the receiver's name with the applicant's as it is typed.
 */
class NameTextWatcher implements TextWatcher {
    final EmsPassInfoActivity activity;

    NameTextWatcher(EmsPassInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Overwrites the receiver's name on every change, so edits made there are lost once the
        // applicant's name changes again.
        this.activity.receiverNameEdit.setText(s.toString());
    }
}
