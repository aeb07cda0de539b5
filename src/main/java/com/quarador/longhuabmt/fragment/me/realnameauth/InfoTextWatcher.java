package com.quarador.longhuabmt.fragment.me.realnameauth;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks whether the recognised card fields are complete enough to submit, after every change.
 */
class InfoTextWatcher implements TextWatcher {
    final ConfirmInfoFragment fragment;

    InfoTextWatcher(ConfirmInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the after-change callback acts, so the submit state is judged on the finished text
        // once per edit.
        fragment.updateSubmitState();
    }
}
