// Stand-in for the Tencent QQ SDK's UserInfo: no network; answers with the profile of the signed-in stand-in user.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /**
     * Answers on the main thread; without a signed-in user it is an error.
     */
    public void getUserInfo(final IUiListener listener) {
        JSONObject response = null;
        if (token.getAccessToken() != null) {
            try {
                // Only these fields are sent, where the QQ user-info answer carries the whole
                // profile.
                response = new JSONObject().put("ret", 0).put("nickname", token.getNickname())
                        .put("figureurl_qq_2", token.getAvatarUrl());
            } catch (JSONException e) {
                response = null;
            }
        }
        final JSONObject answer = response;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answer == null) {
                    UiError error = new UiError();
                    error.errorMessage = "not signed in";
                    listener.onError(error);
                } else {
                    listener.onComplete(answer);
                }
            }
        });
    }
}
