/*
 * When the posts page finishes loading and the activity is alive, starts the page's data request,
 * then the progress animation. Pages opened from the community list request news detail; other
 * pages request the next page of replies.
 */
package com.quarador.longhuabmt.activity.community;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PostWebViewClient extends WebViewClient {
	final CommPostsActivity activity;

	PostWebViewClient(CommPostsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if(!activity.destroyed){
			if (activity.isFromCommunity) {
				activity.loadNewsDetail();
			} else {
				// pageIndex is advanced before replies load, so each finished page load asks for
				// the following page.
				activity.pageIndex++;
				activity.loadReplies();
			}
			activity.startLoadingProgress();
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}
}
