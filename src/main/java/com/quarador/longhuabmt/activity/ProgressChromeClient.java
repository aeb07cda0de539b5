/*
 * Drives the web page's progress bar from load progress. The bar hides at 100 and otherwise shows
 * at least 20.
 */
package com.quarador.longhuabmt.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {

    final WebViewActivity activity;

    ProgressChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.INVISIBLE);
        } else {
            // Raising low values to 20 keeps the bar visible early in the load: 5 shows as 20,
            // while 45 shows as 45.
            if (newProgress < 20)
            {
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.progressBar.setProgress(20);
            } else {
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.progressBar.setProgress(newProgress);
            }
        }
    }

}
