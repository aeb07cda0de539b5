// Stand-in for the Sina Weibo SDK's SsoHandler: no Weibo app; a sign-in answers with the identity that the user approved
// (set by a test), as the Weibo app answers an app approved before, and is cancelled while none is.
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
     * Test hook: the user approves this Weibo user, and sign-ins complete as it until another is set; a null uid clears it.
     */
    public static void setNextIdentity(String uid, String accessToken, String screenName, String avatarLarge) {
        if (uid == null) {
            nextIdentity = null;
            return;
        }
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

    /**
     * Does nothing; the SDK's turns the Weibo app's activity result into the listener's answer.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
