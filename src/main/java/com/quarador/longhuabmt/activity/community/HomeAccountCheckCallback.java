/*
 * Handles the reply to a home-account check started from the forum page, sending the user either
 * to fill in home-site details or to confirm the home-site password. Both routes open a page for
 * result with request code 2014, so the forum activity's result handling must check that code.
 */
package com.quarador.longhuabmt.activity.community;

import android.content.Intent;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.activity.community.homeaccount.CompleteHomeInfoActivity;
import com.quarador.longhuabmt.activity.community.homeaccount.GbsqCheckPwdActivity;
import com.quarador.longhuabmt.bean.gbsqbean.GbsqMsgBean;
import com.quarador.longhuabmt.biz.community.AccountCallback;
import com.quarador.longhuabmt.utils.UserInfoUtils;

class HomeAccountCheckCallback implements AccountCallback {
	final CommForumActivity activity;

	HomeAccountCheckCallback(CommForumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object data, int resultType) {
		GbsqMsgBean msg = (GbsqMsgBean) data;
		Intent intent = null;
		// With no account, the user must complete their details before posting.
		if (!msg.isHasaccount()) {
			ToastUtils.show(activity.context, "请完善家园网信息");
			intent = new Intent(activity.context, CompleteHomeInfoActivity.class);
		} else if (msg.isHasaccount()) {
			// An existing account's user id is stored first, where PostEntryClickListener later
			// reads it through UserInfoUtils.
			UserInfoUtils.setGbsqUserId(activity.context, msg.getGbsqUId());
			ToastUtils.show(activity.context, "请验证家园网密码");
			intent = new Intent(activity.context, GbsqCheckPwdActivity.class);
		}
		if (intent != null) {
			activity.startPageForResult(intent, 2014);
		}
	}

	@Override
	public void onError(String msg) {
		ToastUtils.show(activity.context, msg);
	}
}
