/*
 * Mirrors the web page's load progress on the activity's progress bar and hides the bar once
 * loading completes.
 */
package com.quarador.longhuabmt.activity.homeservice.declaration;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MainChromeClient extends WebChromeClient {
    final DeclarationMainActivity activity;

    MainChromeClient(DeclarationMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        // At 100 the bar is hidden, and below 20 it shows 20. So a progress of 5 displays as 20,
        // while 60 displays as 60.
        if (newProgress == 100) {
            // 加载完毕，进度条消失
            activity.progressBar.setVisibility(View.INVISIBLE);
        } else if (newProgress < 20) {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(20);
        } else {
            // 更新进度
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }

    }
}
