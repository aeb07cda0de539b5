// Stand-in for the Tencent QQ SDK's Tencent: no QQ app; a sign-in answers with the identity that the user approved
// (set by a test), as the QQ app answers an app approved before, and is cancelled while none is.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    private static QQToken nextIdentity;

    private QQToken token = new QQToken(null, null, null, null);

    /**
     * Test hook: the user approves this QQ user, and sign-ins complete as it until another is set; a null openId clears it.
     */
    public static void setNextIdentity(String openId, String accessToken, String nickname, String avatarUrl) {
        nextIdentity = openId == null ? null : new QQToken(openId, accessToken, nickname, avatarUrl);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        // Expiry is ignored; in the SDK an expired token also ends the session.
        return token.getAccessToken() != null;
    }

    public void logout(Context context) {
        token = new QQToken(null, null, null, null);
    }

    public QQToken getQQToken() {
        return token;
    }

    /**
     * Answers on the main thread, as the QQ app's result would arrive after the user returns.
     */
    public int login(Activity activity, String scope, final IUiListener listener) {
        final QQToken identity = nextIdentity;
        JSONObject response = null;
        if (identity != null) {
            token = identity;
            try {
                response = new JSONObject().put("ret", 0).put("openid", identity.getOpenId())
                        .put("access_token", identity.getAccessToken()).put("expires_in", "7776000");
            } catch (JSONException e) {
                response = null;
            }
        }
        final JSONObject answer = response;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answer == null) {
                    listener.onCancel();
                } else {
                    listener.onComplete(answer);
                }
            }
        });
        return 0;
    }
}
