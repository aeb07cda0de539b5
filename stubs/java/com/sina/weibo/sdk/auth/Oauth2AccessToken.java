// Stand-in for the Sina Weibo SDK's Oauth2AccessToken: the uid and token of a sign-in, plus the profile the stand-in hands out for them.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {

    private String uid;
    private String token;
    private String screenName;
    private String avatarLarge;

    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        Oauth2AccessToken accessToken = new Oauth2AccessToken();
        accessToken.uid = values.getString("uid", "");
        accessToken.token = values.getString("access_token", "");
        accessToken.screenName = values.getString("userName", "");
        accessToken.avatarLarge = values.getString("avatar_large", "");
        return accessToken;
    }

    /**
     * Only the token counts here; the SDK also treats an expired token as invalid.
     */
    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token);
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    /** Stand-in only: the nickname that the users API answers for this uid. */
    public String getScreenName() {
        return screenName;
    }

    /** Stand-in only: the avatar URL that the users API answers for this uid. */
    public String getAvatarLarge() {
        return avatarLarge;
    }
}
