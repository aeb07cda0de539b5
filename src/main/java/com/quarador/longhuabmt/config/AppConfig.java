package com.quarador.longhuabmt.config;

import java.util.ArrayList;

/**
 * 应用运行时的全局状态
 */
public class AppConfig {

    /**
     * 是否已登录：登录成功时置为true，注销（UserInfoUtils.clearUserInfo）时置为false
     */
    public static boolean isLogin = false;

    /**
     * 启动时是否用保存的用户id自动登录
     */
    public static boolean autoLogin = true;

    /**
     * 用户个人资料是否已获取并保存
     */
    public static boolean userInfoLoaded = false;

    /**
     * 用户个人资料是否有改动，需要重新显示
     */
    public static boolean isUserInfoUpdated = false;

    /**
     * 预先填入的手机号
     */
    public static String phoneNumber;

    /**
     * 当前版本名，取自应用包的versionName
     */
    public static String versionName = "";

    /**
     * Like every field here, this lives only in memory for the life of the process; a restart
     * brings back the initial values shown.
     */
    public static boolean mainActivityFlag = false;

    public static boolean nineHouseActivityFlag = false;

    /**
     * 发帖时已选择的图片路径
     */
    public static ArrayList<String> selectedImagePaths = new ArrayList<String>();
}
