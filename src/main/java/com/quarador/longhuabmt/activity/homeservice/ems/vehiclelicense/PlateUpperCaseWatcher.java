/*
 * Forces the plate-number field to upper case as the user types, rewriting the whole text on each
 * change.
 */
package com.quarador.longhuabmt.activity.homeservice.ems.vehiclelicense;

import android.text.Editable;
import android.text.TextWatcher;

class PlateUpperCaseWatcher implements TextWatcher {
    final EmsVehicleInfoActivity activity;

    PlateUpperCaseWatcher(final EmsVehicleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start,
                                  final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start,
                              final int before, final int count) {
        // Detaching the watcher keeps setText from re-entering onTextChanged in an endless loop.
        this.activity.plateNumberEdit.removeTextChangedListener(this);
        this.activity.plateNumberEdit.setText(s.toString().toUpperCase());
        // The cursor always moves to the end of the text, unlike the engine-number watcher, so an
        // edit in the middle jumps the cursor to the end.
        this.activity.plateNumberEdit.setSelection(s.toString().length());
        this.activity.plateNumberEdit.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(final Editable s) {

    }
}
