/*
 * Cancel handler for the image delete dialog; it only dismisses the dialog, leaving the image list
 * and the shared selection untouched.
 */
package com.quarador.longhuabmt.adapter.item;

import android.view.View;

import com.quarador.longhuabmt.utils.MyAlertDialog;

class DeleteCancelListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    final MyAlertDialog dialog;

    DeleteCancelListener(ImageGridAdapter adapter, MyAlertDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
