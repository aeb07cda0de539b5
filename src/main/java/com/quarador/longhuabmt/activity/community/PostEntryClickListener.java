/*
 * Decides where the new-post button leads: to login when no user is logged in, to the post editor
 * when a home-site user id is stored, and otherwise to the forum activity's fetchUserInfo.
 */
package com.quarador.longhuabmt.activity.community;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quarador.longhuabmt.activity.me.login.LoginActivity;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.utils.UserInfoUtils;

class PostEntryClickListener implements View.OnClickListener {
	final CommForumActivity activity;

	PostEntryClickListener(CommForumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		if (!AppConfig.isLogin) {
			intent.setClass(activity.context, LoginActivity.class);
		} else {
			String uid = UserInfoUtils.getGbsqUserId(activity.context);
			if (TextUtils.isEmpty(uid)) {
				// Without a stored home-site id no page opens here, and the method returns once
				// fetchUserInfo has been called.
				activity.fetchUserInfo();
				return;
			} else {
				intent.setClass(activity.context, SendPostsActivity.class);
			}
		}
		if (intent != null) {
			activity.openActivity(intent);
		}
	}
}
