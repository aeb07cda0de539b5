// Stand-in for the Tencent QQ SDK's QQToken: the openid and token of a sign-in, plus the profile the stand-in hands out for them.
package com.tencent.connect.auth;

public class QQToken {

    private final String openId;
    private final String accessToken;
    private final String nickname;
    private final String avatarUrl;

    /**
     * Unlike the SDK's app-id-only constructor, this sets all four values at once.
     */
    public QQToken(String openId, String accessToken, String nickname, String avatarUrl) {
        this.openId = openId;
        this.accessToken = accessToken;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** Stand-in only: the nickname that the user-info call answers. */
    public String getNickname() {
        return nickname;
    }

    /** Stand-in only: the avatar URL that the user-info call answers. */
    public String getAvatarUrl() {
        return avatarUrl;
    }
}
