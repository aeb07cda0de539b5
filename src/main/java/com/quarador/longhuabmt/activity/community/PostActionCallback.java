/*
 * Handles replies to actions on the posts page. Result code 2 carries topic detail text that is
 * quoted, passed to the page script and ends loading; code 4 reports a like and code 5 a reply.
 * Every code other than 2 resets actionType and sets the activity result to OK.
 */
package com.quarador.longhuabmt.activity.community;

import android.app.Activity;
import android.util.Log;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.biz.community.ForumCallback;

class PostActionCallback implements ForumCallback {
	final CommPostsActivity activity;

	PostActionCallback(CommPostsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object data, int resultCode) {
		// The progress dialog is dismissed on every result and on error.
		activity.getProgressDialog().dismiss();
		if (resultCode == 2) {
			String jsResult = (String) data;
			// Same quoting as the news detail path: \" becomes \' and then quoteForScript escapes
			// the rest for the single-quoted argument.
			jsResult = quoteForScript(jsResult.replaceAll("\\\\\"", "\\\\'"));
			activity.webView.loadUrl("javascript:showTopicDetail(" + "'" + jsResult + "'" + ")");
			Log.e("Tag======", "javascript:showTopicDetail(" + "'" + jsResult + "'" + ")");
			activity.loading = false;
		} else {
			if (resultCode == 4) {
				ToastUtils.show(activity.getBaseContext(), "点赞成功");
			} else if (resultCode == 5) {
				ToastUtils.show(activity.getBaseContext(), "回复成功");
				activity.replyInput.setText("");
			}
			// actionType returns to 0 after any completed action.
			activity.actionType = 0;
			activity.setResult(Activity.RESULT_OK);
		}
	}

	@Override
	public void onError(String msg) {
		// Errors also clear loading, so the progress thread ends even when no detail arrived.
		activity.loading = false;
		activity.getProgressDialog().dismiss();
		ToastUtils.show(activity.getBaseContext(), msg);
		activity.actionType = 0;
	}

	/**
	 * Escapes text for a single-quoted script literal. A backslash and the character after it are
	 * copied as a pair, so \' from the replacement survives, while quotes, CR, LF, U+2028 and
	 * U+2029 are escaped.
	 */
	private static String quoteForScript(String s) {
		StringBuilder sb = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\') {
				if (i + 1 < s.length()) {
					sb.append(c).append(s.charAt(++i));
				} else {
					sb.append("\\\\");
				}
			} else if (c == '\'') {
				sb.append("\\'");
			} else if (c == '\n') {
				sb.append("\\n");
			} else if (c == '\r') {
				sb.append("\\r");
			} else if (c == '\u2028') {
				sb.append("\\u2028");
			} else if (c == '\u2029') {
				sb.append("\\u2029");
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
