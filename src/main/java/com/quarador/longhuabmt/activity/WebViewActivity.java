/*
 * Shows a URL from the intent in a web view with a title-bar back button and a progress bar. The
 * web view's back history is used before the activity handles the back key. On one page,
 * identified by its exact title, page script can call addAvoid to open DisturbActivity.
 */
package com.quarador.longhuabmt.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.quarador.longhuabmt.activity.homeservice.disturb.DisturbActivity;
import com.lonsdsdise.longhuabmt.R;

public class WebViewActivity extends BaseActivity {

    /**
     * Package-private so ProgressChromeClient can update it.
     */
    ProgressBar progressBar;
    private WebView webView;
    private String titleText;
    private String contentUrl;

    /**
     * Reads "titleText" and "contentUrl" from the intent. The title changes only when the value is
     * non-empty.
     */
    private void readIntentExtras() {
        titleText = getIntent().getStringExtra("titleText");
        if(!TextUtils.isEmpty(titleText)){
            setTitleText(titleText);
        }
        contentUrl = getIntent().getStringExtra("contentUrl");
    }

    private void initWebView() {
        progressBar = (ProgressBar) findViewById(R.id.pb_load_progress);
        webView = (WebView) findViewById(R.id.wv_main_webview);
        // 启用javascript脚本
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.requestFocusFromTouch();

        webView.setWebViewClient(new SslWebViewClient(this));
        webView.setWebChromeClient(new ProgressChromeClient(this));
        // 居住免打扰页面可调用本地的 addAvoid 接口
        if("居住免打扰".equals(titleText)){
            WebSettings setting=webView.getSettings();
            setting.setJavaScriptEnabled(true);
            webView.addJavascriptInterface(new addAvoidScriptInterface(), "JavaScriptFunction2");
        }
        // Loads the URL only after the clients and the optional interface are in place.
        webView.loadUrl(contentUrl);
    }

    @Override
    public void initTitleBar() {
        setTitleText(getString(R.string.app_name));
        setLeftText(getString(R.string.return_text));
        setLeftClickListener(new BackClickListener(this));
        showTitleBar();
    }

    @Override
    public void initComponents() {
        // The title must be read first, because initWebView's interface check depends on it.
        readIntentExtras();
        initWebView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_with_actionbar;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back steps through the page history first, and goes to the default handling only when
        // there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    /**
     * Exposed to page script under the name "JavaScriptFunction2".
     */
    public class addAvoidScriptInterface {

        @JavascriptInterface
        public void addAvoid() {
            // Opens DisturbActivity, then calls goBack on this activity.
            Intent intent = new Intent(WebViewActivity.this, DisturbActivity.class);
            openActivity(intent);
            goBack();
        }
    }
}
