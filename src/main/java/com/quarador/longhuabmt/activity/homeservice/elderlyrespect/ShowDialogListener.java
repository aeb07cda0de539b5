/*
 * Click handler for the step-2 right title-bar button; each click asks the respect activity to
 * show its image dialog.
 */
package com.quarador.longhuabmt.activity.homeservice.elderlyrespect;

import android.view.View;

class ShowDialogListener implements View.OnClickListener {
    final ElderlyRespectActivity activity;

    ShowDialogListener(ElderlyRespectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showChooseDialog();
    }
}
