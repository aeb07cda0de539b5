package com.quarador.longhuabmt.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies the text typed into a row's content input back into the row bean after every change.
 */
class ContentEditWatcher implements TextWatcher {
    final CustomTableAdapter adapter;
    /**
     * Fixed when the watcher is made; every change is written to the bean at this position.
     */
    private final int position;
    private final TableItemViewHolder holder;

    ContentEditWatcher(CustomTableAdapter adapter, int position, TableItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        adapter.getItemBean(this.position).setContentText(this.holder.contentEdit.getText().toString());
    }
}
