package com.quarador.longhuabmt.activity.homeservice.declaration;

import android.view.View;

/**
 * 返回按钮的监听器
 */
class MainBackListener implements View.OnClickListener {
	/**
	 * Back from the main page closes it through the activity's goBack.
	 */
	final DeclarationMainActivity activity;

	MainBackListener(DeclarationMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goBack();
	}

}
