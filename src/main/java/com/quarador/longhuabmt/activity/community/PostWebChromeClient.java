/*
 * Maps the web view's load progress onto the posts page progress bar and makes the bar visible on
 * every update.
 */
package com.quarador.longhuabmt.activity.community;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class PostWebChromeClient extends WebChromeClient {
	final CommPostsActivity activity;

	PostWebChromeClient(CommPostsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		activity.progressBar.setVisibility(View.VISIBLE);
		int progress = 100;
		// Below 100 the bar is set to 100; at 100, newProgress/3 is 33, which is not above 100, so
		// the bar is again set to 100.
		if(newProgress<100){
			activity.progressBar.setProgress(progress);
		}else{
			progress = newProgress/3>100?newProgress/3:100;
			activity.progressBar.setProgress(progress);
		}
	}
}
