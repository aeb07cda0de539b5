package com.quarador.longhuabmt.activity.homeservice.declaration;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.quarador.longhuabmt.activity.me.login.LoginActivity;
import com.quarador.longhuabmt.config.AppConfig;

/**
 * Bridge object handed to the WebView; it holds the activity so page calls can start native
 * screens.
 */
public class DeclarationMainActivity$AddjysbJavaScriptInterface {

    final DeclarationMainActivity activity;

    public DeclarationMainActivity$AddjysbJavaScriptInterface(DeclarationMainActivity activity1) {
        activity = activity1;
    }

    @JavascriptInterface
    public void addDeclaration() {
        // Logged-out users go to login first; the page has to call again after login.
        if (AppConfig.isLogin) {
            activity.checkPhoneThenScan();
        } else {
            activity.openActivity(new Intent(activity, LoginActivity.class));
        }
    }
}
