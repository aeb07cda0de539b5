/*
 * Shows the send button in place of the like control while the reply input has focus, and swaps
 * them back when focus leaves.
 */
package com.quarador.longhuabmt.activity.community;

import android.view.View;

class PostInputFocusListener implements View.OnFocusChangeListener {
	final CommPostsActivity activity;

	PostInputFocusListener(CommPostsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			activity.sendButton.setVisibility(View.GONE);
			activity.likeView.setVisibility(View.VISIBLE);
		} else {
			activity.sendButton.setVisibility(View.VISIBLE);
			activity.likeView.setVisibility(View.GONE);
		}
	}
}
