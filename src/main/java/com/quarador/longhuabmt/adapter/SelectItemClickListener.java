package com.quarador.longhuabmt.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.quarador.longhuabmt.views.CustomSimpleSelectDialog;

/**
 * Handles a pick in the dialog built by the row's select listener.
 */
class SelectItemClickListener implements AdapterView.OnItemClickListener {
    final TableSelectClickListener parent;
    final CustomSimpleSelectDialog dialog;

    SelectItemClickListener(TableSelectClickListener parent, CustomSimpleSelectDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Takes the text from the dialog, not the adapter view, so position must match the order
        // the items were set in.
        String selectedText = dialog.getItem(position);
        // Only the shown text changes here; any watcher on selectText carries it into the bean.
        parent.holder.selectText.setText(selectedText);
        dialog.dismiss();
    }
}
