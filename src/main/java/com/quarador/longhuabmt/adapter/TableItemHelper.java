package com.quarador.longhuabmt.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies the text typed into a row's content input back into the row bean after every change.
 */
class TableItemHelper implements TextWatcher {
    final CustomTableAdapter adapter;
    private final int position;
    private final TableItemViewHolder holder;

    TableItemHelper(CustomTableAdapter adapter, int position, TableItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        adapter.getItemBean(this.position).setContentText(this.holder.contentEdit.getText().toString());
    }
}
