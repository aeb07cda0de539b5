/*
 * Handles the reply to the no-disturb request sent from the info screen. It dismisses the progress
 * dialog, then on success opens the done screen with both mode flags and closes the info screen.
 * On error it shows a toast with the returned text.
 */
package com.quarador.longhuabmt.activity.homeservice.declaration;

import android.content.Intent;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.biz.disturb.DisturbCallback;

/**
 * 免打扰提交结果的回调
 */
class SubmitWithDisturbCallback implements DisturbCallback {
	final DeclarationInfoActivity activity;

	SubmitWithDisturbCallback(DeclarationInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		Intent intent = new Intent(activity, DeclarationDoneActivity.class);
		intent.putExtra("fromAvoidDisturb", activity.fromAvoidDisturb);
		// Passing isAvoidDisturb makes the done screen show the no-disturb confirmation instead of
		// the declaration message.
		intent.putExtra("isAvoidDisturb", activity.isAvoidDisturb);
		activity.getProgressDialog().dismiss();
		activity.openActivity(intent);
		// Because the info screen is finished here, going back from the done screen skips it.
		activity.finish();
	}

	@Override
	public void onError(String result) {
		activity.getProgressDialog().dismiss();
		ToastUtils.show(activity.getApplicationContext(), "提交失败:" + result);
	}
}
