/*
 * Closes the done screen through goBack when its done button is clicked, the same action as the
 * title-bar back button.
 */
package com.quarador.longhuabmt.activity.homeservice.declaration;

import android.view.View;

/**
 * 完成按钮的监听器
 */
class DoneActionListener implements View.OnClickListener {
	final DeclarationDoneActivity activity;

	DoneActionListener(DeclarationDoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goBack();
	}

}
