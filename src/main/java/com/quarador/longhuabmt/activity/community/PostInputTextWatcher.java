/*
 * Shows the send button whenever the reply input holds any text, and the like control when it is
 * empty. Only afterTextChanged acts, and it reads the activity's replyInput instead of the
 * Editable passed in.
 */
package com.quarador.longhuabmt.activity.community;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PostInputTextWatcher implements TextWatcher {
	final CommPostsActivity activity;

	PostInputTextWatcher(CommPostsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = activity.replyInput.getText().toString();
		int length = text.length();
		// Whitespace counts as text, so a single space still shows the send button.
		if (length == 0) {
			activity.sendButton.setVisibility(View.GONE);
			activity.likeView.setVisibility(View.VISIBLE);
		} else {
			activity.sendButton.setVisibility(View.VISIBLE);
			activity.likeView.setVisibility(View.GONE);
		}
	}
}
