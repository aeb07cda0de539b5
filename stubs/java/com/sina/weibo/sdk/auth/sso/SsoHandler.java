// Stand-in for the Sina Weibo SDK's SsoHandler: no Weibo app; a sign-in is cancelled unless a test has set the identity it returns.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

    private static Bundle nextIdentity;

    /**
     * Test hook: the next sign-in completes as this Weibo user instead of being cancelled.
     */
    public static void setNextIdentity(String uid, String accessToken, String screenName, String avatarLarge) {
        Bundle values = new Bundle();
        values.putString("uid", uid);
        values.putString("access_token", accessToken);
        values.putString("expires_in", "157679999");
        values.putString("userName", screenName);
        values.putString("avatar_large", avatarLarge);
        nextIdentity = values;
    }

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    /**
     * Answers on the main thread, as the Weibo app's result would arrive after the user returns.
     */
    public void authorize(final WeiboAuthListener listener) {
        final Bundle values = nextIdentity;
        nextIdentity = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (values == null) {
                    listener.onCancel();
                } else {
                    listener.onComplete(values);
                }
            }
        });
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
