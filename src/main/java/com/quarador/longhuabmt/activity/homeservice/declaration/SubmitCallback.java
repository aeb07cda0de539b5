/*
 * Handles the reply to the declaration request sent from the info screen. It first dismisses the
 * progress dialog. On success it opens the done screen and closes the info screen; on error it
 * shows the returned text in a toast.
 */
package com.quarador.longhuabmt.activity.homeservice.declaration;

import android.content.Intent;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.biz.disturb.DisturbCallback;

class SubmitCallback implements DisturbCallback {
	final DeclarationInfoActivity activity;

	SubmitCallback(DeclarationInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {

		Intent intent = new Intent(activity.getBaseContext(),
				DeclarationDoneActivity.class);
		// isAvoidDisturb is not passed, so the done screen shows the declaration message.
		intent.putExtra("fromAvoidDisturb", activity.fromAvoidDisturb);
		activity.getProgressDialog().dismiss();
		activity.openActivity(intent);
		activity.finish();
	}

	@Override
	public void onError(String result) {
		activity.getProgressDialog().dismiss();
		ToastUtils.show(activity.getBaseContext(), "提交失败:" + result);
	}
}
