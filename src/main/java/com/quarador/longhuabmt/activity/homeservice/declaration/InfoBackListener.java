/*
 * Handles the info screen's title-bar back button by closing the screen through goBack, without
 * submitting anything.
 */
package com.quarador.longhuabmt.activity.homeservice.declaration;

import android.view.View;

/**
 * 返回按钮的监听器
 */
class InfoBackListener implements View.OnClickListener {
	final DeclarationInfoActivity activity;

	InfoBackListener(DeclarationInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goBack();
	}

}
