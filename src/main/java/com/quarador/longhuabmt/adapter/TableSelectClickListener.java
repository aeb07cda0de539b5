/*
 * Shows a chooser filled from the row bean's select texts and passes the row's holder on, so
 * SelectItemClickListener can write the pick into that row's selectText.
 */
package com.quarador.longhuabmt.adapter;

import android.view.View;

import com.quarador.longhuabmt.views.CustomSimpleSelectDialog;

import java.util.ArrayList;
import java.util.List;

class TableSelectClickListener implements View.OnClickListener {
    final CustomTableAdapter adapter;
    final int position;
    final TableItemViewHolder holder;

    TableSelectClickListener(CustomTableAdapter adapter, int position, TableItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        CustomSimpleSelectDialog dialog = new CustomSimpleSelectDialog(adapter.context);
        List<String> items = new ArrayList<>();
        // Texts are added in list order, so chooser index i matches getSelectTexts index i; an
        // empty list shows an empty chooser.
        for (int i = 0; i < adapter.getItemBean(position).getSelectTexts().size(); i++) {
            items.add(adapter.getItemBean(position).getSelectTexts().get(i).getSelectText());
        }
        dialog.setItems(items);
        dialog.setOnItemClickListener(new SelectItemClickListener(this, dialog));
        dialog.show();
    }
}
