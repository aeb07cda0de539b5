/*
 * Click handler for the step-2 right title-bar button; each click asks the allowance activity to
 * show its image dialog.
 */
package com.quarador.longhuabmt.activity.homeservice.elderlyallowance;

import android.view.View;

class ShowDialogListener implements View.OnClickListener {
    final ElderlyAllowanceActivity activity;

    ShowDialogListener(ElderlyAllowanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showChooseDialog();
    }
}
