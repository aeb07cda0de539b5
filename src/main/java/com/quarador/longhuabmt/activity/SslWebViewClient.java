/*
 * Web client for WebViewActivity that keeps link navigation inside the same view.
 */
package com.quarador.longhuabmt.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class SslWebViewClient extends WebViewClient {

    final WebViewActivity activity;

    SslWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        //处理社保服务页面的https证书问题
        String errorUrl = error.getUrl();
        if (errorUrl != null && errorUrl.startsWith("https://e.szsi.gov.cn/siservice/"))
            handler.proceed();
        else
            super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every link is loaded in this view, and returning true stops the system from handing it
        // to another app.
        view.loadUrl(url);
        return true;
    }

}
