/*
 * Handles a tap in the chooser by storing the table row in the adapter and then passing the chosen
 * entry index to openPicker.
 */
package com.quarador.longhuabmt.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.quarador.longhuabmt.views.CustomSimpleSelectDialog;

class PhotoSourceItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoSourceClickListener parent;
    final CustomSimpleSelectDialog dialog;

    PhotoSourceItemClickListener(PhotoSourceClickListener parent, CustomSimpleSelectDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Two indexes meet here: parent.position is the table row and position is the chooser
        // entry; the row is stored before openPicker runs.
        parent.adapter.imageItemIndex = parent.position;
        parent.adapter.openPicker(position);
        dialog.dismiss();
    }
}
