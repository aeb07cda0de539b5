package com.quarador.longhuabmt.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public class NetworkUtils {

    /**
     * 获取当前网络类型
     *
     * @return ConnectivityManager.TYPE_WIFI（1）为WiFi，ConnectivityManager.TYPE_MOBILE（0）为移动网络，-1为无网络
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that exists but is not connected counts as none (-1); any other type is
        // returned as its ConnectivityManager value.
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }
}
