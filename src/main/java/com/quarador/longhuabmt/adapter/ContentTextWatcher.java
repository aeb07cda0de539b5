/*
 * Keeps one table row's bean in step with what the user types: after each change it copies the
 * full text of either the row's selectEdit or its selectText into that bean's content text. The
 * row index and the view holder are fixed when the watcher is built, so every write goes to the
 * bean at that same row index.
 */
package com.quarador.longhuabmt.adapter;

import android.text.Editable;
import android.text.TextWatcher;

class ContentTextWatcher implements TextWatcher {
    final CustomTableAdapter adapter;
    private int position;
    private TableItemViewHolder holder;
    private final boolean secondary;

    public ContentTextWatcher(CustomTableAdapter adapter, int position, TableItemViewHolder holder, boolean secondary) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.secondary = secondary;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // secondary picks which field is the source: selectEdit when true, selectText when false.
        if (this.secondary) {
            adapter.getItemBean(this.position).setContentText(this.holder.selectEdit.getText().toString());
        } else {
            adapter.getItemBean(this.position).setContentText(this.holder.selectText.getText().toString());
        }
    }
}
