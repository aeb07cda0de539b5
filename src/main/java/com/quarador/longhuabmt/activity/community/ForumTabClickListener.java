/*
 * Click handler shared by the two forum tab buttons: the clicked view's id picks the new-posts or
 * the hot-posts listing on the forum activity.
 */
package com.quarador.longhuabmt.activity.community;

import android.view.View;

import com.lonsdsdise.longhuabmt.R;

class ForumTabClickListener implements View.OnClickListener {
	final CommForumActivity activity;

	ForumTabClickListener(CommForumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_interaction_new_posts:
			activity.showNewPosts();
			break;
		case R.id.bt_interaction_hot_posts:
			activity.showHotPosts();
			break;
		// Clicks from any other view are ignored.
		default:
			break;
		}
	}
}
