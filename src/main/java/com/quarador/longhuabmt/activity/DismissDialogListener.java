/*
 * Closes the dialog when its button is pressed.
 */
package com.quarador.longhuabmt.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final AppInfoCallback owner;

    DismissDialogListener(AppInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
