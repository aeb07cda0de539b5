// Stand-in for the Sina Weibo open API's UsersAPI: no network; shows the profile of the signed-in stand-in user.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UsersAPI {

    private final Oauth2AccessToken accessToken;

    public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Answers on the main thread; a uid other than the token's, or an invalid token, is an error.
     */
    public void show(long uid, final RequestListener listener) {
        String response = null;
        if (accessToken.isSessionValid() && String.valueOf(uid).equals(accessToken.getUid())) {
            try {
                // Only these four fields are sent, where the real API's user answer carries many
                // more.
                response = new JSONObject().put("id", uid).put("idstr", accessToken.getUid())
                        .put("name", accessToken.getScreenName())
                        .put("avatar_large", accessToken.getAvatarLarge()).toString();
            } catch (JSONException e) {
                response = null;
            }
        }
        final String answer = response;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answer == null) {
                    listener.onWeiboException(new WeiboException("invalid access token"));
                } else {
                    listener.onComplete(answer);
                }
            }
        });
    }
}
