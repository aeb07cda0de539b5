package com.quarador.longhuabmt.activity.homeservice.ems.vehiclelicense;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Fills the receiver's phone number with the sender's as it is typed.
 */
class SendTelWatcher implements TextWatcher {
    final EmsVehicleInfoActivity activity;

    SendTelWatcher(EmsVehicleInfoActivity activity) {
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
        // Overwrites the receiver's number on every change, so edits made there are lost once the
        // sender's number changes again.
        this.activity.receiverTelEdit.setText(s.toString());
    }
}
