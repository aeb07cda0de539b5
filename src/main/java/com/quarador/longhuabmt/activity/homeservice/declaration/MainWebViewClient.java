/*
 * Keeps navigation inside the declaration WebView and leaves SSL errors to the default handling.
 */
package com.quarador.longhuabmt.activity.homeservice.declaration;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class MainWebViewClient extends WebViewClient {

    final DeclarationMainActivity activity;

    MainWebViewClient(DeclarationMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every link is loaded in the same view, and returning true stops the system from handing
        // the URL to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default implementation cancels the load that hit the SSL error.
        super.onReceivedSslError(view, handler, error);
    }
}
