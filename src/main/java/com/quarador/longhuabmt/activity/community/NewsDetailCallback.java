/*
 * Receives the news detail fetched for the posts page and hands it to the page script through the
 * web view, then clears the activity's loading flag so the progress thread ends.
 */
package com.quarador.longhuabmt.activity.community;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.biz.a.CommunityCallback;

class NewsDetailCallback implements CommunityCallback {
	final CommPostsActivity activity;

	NewsDetailCallback(CommPostsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result, int resultType) {
		if (resultType == 1) {
			String jsResult = (String) result;
			// An escaped double quote \" becomes an escaped single quote \' before quoting, and
			// quoteForScript then copies that pair unchanged.
			jsResult = quoteForScript(jsResult.replaceAll("\\\\\"", "\\\\'"));
			activity.webView.loadUrl("javascript:showNewsDetail(" + "'" + jsResult + "'" + ")");
			activity.loading = false;
		}
	}

	@Override
	public void onError(String msg) {
		activity.loading = false;
		ToastUtils.show(activity.getBaseContext(), msg);
	}

	/**
	 * Makes text fit inside a single-quoted script literal: a backslash and the character after it
	 * are copied as a pair, so existing escapes survive; a lone trailing backslash is doubled;
	 * quotes, CR, LF, U+2028 and U+2029 are escaped, e.g. it's becomes it\'s.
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
