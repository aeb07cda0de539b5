package com.quarador.longhuabmt.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {

    private static SimpleDateFormat formatter;

    static {
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
    }

    public static String formatPublishTime(long time) {
        StringBuffer sb = new StringBuffer();

        long diffTime = System.currentTimeMillis() - time;
        if (diffTime < 60 * 60 * 1000) {// 1小时内显示xx分钟前
            sb.append("发表于").append(
                    String.valueOf(diffTime / 1000 / 60)).append("分钟前");
        } else {
            sb.append("发表于").append(formatter.format(new Date(time)));
        }
        return sb.toString();
    }

    public static String formatDate(long time) {
        return formatter.format(new Date(time));
    }
}
