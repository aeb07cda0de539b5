/*
 * Opens a two-entry chooser for one table row, photo album or take photo, and wires it to a
 * PhotoSourceItemClickListener.
 */
package com.quarador.longhuabmt.adapter;

import android.view.View;

import com.quarador.longhuabmt.views.CustomSimpleSelectDialog;

import java.util.ArrayList;
import java.util.List;

class PhotoSourceClickListener implements View.OnClickListener {
    final CustomTableAdapter adapter;
    final int position;

    PhotoSourceClickListener(CustomTableAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CustomSimpleSelectDialog dialog = new CustomSimpleSelectDialog(adapter.context);
        List<String> items = new ArrayList<>();
        // Entry order is the contract with openPicker: the album entry is index 0 and the camera
        // entry is index 1.
        items.add("相册");
        items.add("拍照");
        dialog.setItems(items);
        dialog.setOnItemClickListener(new PhotoSourceItemClickListener(this, dialog));
        dialog.show();
    }
}
