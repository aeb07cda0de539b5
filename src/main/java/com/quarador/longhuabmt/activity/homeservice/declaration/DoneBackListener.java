package com.quarador.longhuabmt.activity.homeservice.declaration;

import android.view.View;

/**
 * 返回按钮的监听器
 */
class DoneBackListener implements View.OnClickListener {
	/**
	 * Back closes this page through the activity's goBack.
	 */
	final DeclarationDoneActivity activity;

	DoneBackListener(DeclarationDoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goBack();
	}

}
