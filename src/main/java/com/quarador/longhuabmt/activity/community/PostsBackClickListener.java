/*
 * Forwards clicks on the posts page back control to that activity's goBack method.
 */
package com.quarador.longhuabmt.activity.community;

import android.view.View;

class PostsBackClickListener implements View.OnClickListener {
	final CommPostsActivity activity;

	PostsBackClickListener(CommPostsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goBack();
	}
}
