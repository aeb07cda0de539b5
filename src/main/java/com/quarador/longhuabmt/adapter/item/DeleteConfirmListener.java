/*
 * Confirm handler for the image delete dialog. It removes the path at the position captured when
 * the dialog opened, mirrors the list into the global selection, refreshes the grid and then
 * closes the dialog.
 */
package com.quarador.longhuabmt.adapter.item;

import android.view.View;

import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.utils.MyAlertDialog;

class DeleteConfirmListener implements View.OnClickListener {
    final int position;
    final ImageGridAdapter adapter;
    final MyAlertDialog dialog;

    DeleteConfirmListener(ImageGridAdapter adapter, int position, MyAlertDialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        adapter.imagePaths.remove(position);
        // Assigns the same list object, so AppConfig and the adapter share one list from here on.
        AppConfig.selectedImagePaths = adapter.imagePaths;
        adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
