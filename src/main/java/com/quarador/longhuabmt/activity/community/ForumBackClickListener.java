/*
 * Forwards any click on its view to the forum activity's goBack method.
 */
package com.quarador.longhuabmt.activity.community;

import android.view.View;

class ForumBackClickListener implements View.OnClickListener {
	final CommForumActivity activity;

	ForumBackClickListener(CommForumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goBack();
	}
}
