package com.quarador.longhuabmt.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quarador.longhuabmt.bean.account.UserInfoBean;
import com.quarador.longhuabmt.config.AppConfig;

/**
 * 用户信息的本地保存（SharedPreferences）
 */
public class UserInfoUtils {

    private static SharedPreferences getPrefs(Context context) {
        // All user data sits in one private file, so clear() in clearUserInfo removes every key,
        // userId included.
        return context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    }

    private static void putString(Context context, String key, String value) {
        // apply() writes in the background, but a read right afterwards already sees the new
        // value.
        getPrefs(context).edit().putString(key, value).apply();
    }

    private static String getString(Context context, String key) {
        // A key never saved reads as "", so an unset value and one saved as "" look the same.
        return getPrefs(context).getString(key, "");
    }

    /**
     * 保存服务器返回的用户个人资料
     */
    public static void saveUserInfo(Context context, UserInfoBean info) {
        // All fields go in one edit; userId, userName, villageId and gbsqCommunity are not touched
        // here.
        getPrefs(context).edit()
                .putString("realName", info.getUserName())
                .putString("nickname", info.getUserNickName())
                .putString("avatarUrl", info.getUserAvatarUrl())
                .putString("phoneNum", info.getUserPhoneNum())
                .putString("idCardNum", info.getUserIdCardNum())
                .putString("authRealName", info.getIsAuthRealname())
                .putString("qqId", info.getUserQQId())
                .putString("sinaWeiboId", info.getUserSinaWeiboId())
                .putString("weChatId", info.getUserWeChatId())
                .putString("gbsqUserId", info.getUserGbsqUId())
                .apply();
    }

    /**
     * 注销：清除保存的全部用户信息，并置为未登录
     *
     * @param isTokenErr 是否因token错误而注销
     */
    public static void clearUserInfo(Context context, boolean isTokenErr) {
        // Removes every key in the file, including the saved user id.
        getPrefs(context).edit().clear().apply();
        // Only these two flags are reset; autoLogin and the other AppConfig fields keep their
        // values.
        AppConfig.isLogin = false;
        AppConfig.userInfoLoaded = false;
    }

    public static void setUserId(Context context, String userId) {
        putString(context, "userId", userId);
    }

    public static String getUserId(Context context) {
        return getString(context, "userId");
    }

    public static void setNickname(Context context, String nickname) {
        // Shares the "nickname" key with saveUserInfo, so whichever runs last wins.
        putString(context, "nickname", nickname);
    }

    public static String getNickname(Context context) {
        return getString(context, "nickname");
    }

    public static String getAvatarUrl(Context context) {
        return getString(context, "avatarUrl");
    }

    public static void setPhoneNum(Context context, String phoneNum) {
        putString(context, "phoneNum", phoneNum);
    }

    public static String getPhoneNum(Context context) {
        return getString(context, "phoneNum");
    }

    public static void setIdCardNum(Context context, String idCardNum) {
        putString(context, "idCardNum", idCardNum);
    }

    public static String getIdCardNum(Context context) {
        return getString(context, "idCardNum");
    }

    public static void setRealName(Context context, String realName) {
        putString(context, "realName", realName);
    }

    public static String getRealName(Context context) {
        return getString(context, "realName");
    }

    /**
     * @param authRealName "1"为已通过实名认证
     */
    public static void setAuthRealName(Context context, String authRealName) {
        putString(context, "authRealName", authRealName);
    }

    public static String getAuthRealName(Context context) {
        return getString(context, "authRealName");
    }

    public static void setQQId(Context context, String qqId) {
        putString(context, "qqId", qqId);
    }

    public static String getQQId(Context context) {
        return getString(context, "qqId");
    }

    public static void setSinaWeiboId(Context context, String sinaWeiboId) {
        putString(context, "sinaWeiboId", sinaWeiboId);
    }

    public static String getSinaWeiboId(Context context) {
        return getString(context, "sinaWeiboId");
    }

    public static void setWeChatId(Context context, String weChatId) {
        putString(context, "weChatId", weChatId);
    }

    public static String getWeChatId(Context context) {
        return getString(context, "weChatId");
    }

    /**
     * 家园网用户id
     */
    public static void setGbsqUserId(Context context, String gbsqUserId) {
        putString(context, "gbsqUserId", gbsqUserId);
    }

    public static String getGbsqUserId(Context context) {
        return getString(context, "gbsqUserId");
    }

    /**
     * 家园网用户名
     */
    public static void setUserName(Context context, String userName) {
        // The "userName" key is separate from "realName", which saveUserInfo fills from
        // getUserName().
        putString(context, "userName", userName);
    }

    public static String getUserName(Context context) {
        return getString(context, "userName");
    }

    /**
     * 家园网所在社区的id
     */
    public static void setVillageId(Context context, String villageId) {
        putString(context, "villageId", villageId);
    }

    /**
     * 家园网所在社区的名称
     */
    public static void setGbsqCommunity(Context context, String community) {
        putString(context, "gbsqCommunity", community);
    }
}
