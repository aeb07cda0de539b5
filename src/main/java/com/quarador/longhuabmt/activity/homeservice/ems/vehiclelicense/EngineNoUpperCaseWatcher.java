/*
 * Forces the engine-number field to upper case as the user types, rewriting the whole text on each
 * change and putting the cursor back where the edit ended.
 */
package com.quarador.longhuabmt.activity.homeservice.ems.vehiclelicense;

import android.text.Editable;
import android.text.TextWatcher;

class EngineNoUpperCaseWatcher implements TextWatcher {

    final EmsVehicleInfoActivity activity;

    EngineNoUpperCaseWatcher(final EmsVehicleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start,
                                  final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start,
                              final int before, final int count) {
        // Detaching the watcher first stops setText from calling onTextChanged again and looping
        // without end; it is re-attached after the rewrite.
        this.activity.engineNumEdit.removeTextChangedListener(this);
        this.activity.engineNumEdit.setText(s.toString().toUpperCase());
        // start + count is the end of the inserted text, so typing one character at index 3 puts
        // the cursor at 4.
        this.activity.engineNumEdit.setSelection(start + count);
        this.activity.engineNumEdit.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(final Editable s) {

    }
}
