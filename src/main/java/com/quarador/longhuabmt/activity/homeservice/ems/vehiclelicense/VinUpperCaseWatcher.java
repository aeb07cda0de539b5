/*
 * Forces the vehicle identification number field to upper case as the user types, rewriting the
 * whole text on each change.
 */
package com.quarador.longhuabmt.activity.homeservice.ems.vehiclelicense;

import android.text.Editable;
import android.text.TextWatcher;

class VinUpperCaseWatcher implements TextWatcher {
    final EmsVehicleInfoActivity activity;

    VinUpperCaseWatcher(final EmsVehicleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start,
                                  final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start,
                              final int before, final int count) {
        // Detaching the watcher keeps setText from calling back into onTextChanged and recursing.
        this.activity.identificationNumEdit.removeTextChangedListener(this);
        this.activity.identificationNumEdit.setText(s.toString().toUpperCase());
        // The cursor always goes to the end of the text, even when the edit was made in the
        // middle.
        this.activity.identificationNumEdit.setSelection(s.toString().length());
        this.activity.identificationNumEdit.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(final Editable s) {

    }
}
