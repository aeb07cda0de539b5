package com.quarador.longhuabmt.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 输入校验工具
 */
public class ValidateUtils {

    /**
     * 是否为11位的手机号码
     */
    public static boolean isValidPhone(String phone) {
        // matches() tests the whole string: "1", then 3 to 9, then nine digits, 11 in all; a null
        // phone throws.
        return phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 长度是否小于length
     */
    public static boolean isShorterThan(String text, int length) {
        return text.length() < length;
    }

    /**
     * 长度是否正好为length
     */
    public static boolean hasLength(String text, int length) {
        return text.length() == length;
    }

    /**
     * 是否只含字母和数字
     */
    public static boolean isAlphanumeric(String text) {
        return text.matches("[A-Za-z0-9]+");
    }

    /**
     * 是否只含大写字母和数字
     */
    public static boolean isUpperAlphanumeric(String text) {
        return text.matches("[A-Z0-9]+");
    }

    /**
     * 是否只含汉字
     */
    public static boolean isChinese(String text) {
        // Covers only the U+4E00 to U+9FA5 range; an empty string fails because of the +.
        return text.matches("[\\u4e00-\\u9fa5]+");
    }

    /**
     * 是否为yyyyMMdd格式的有效日期
     */
    public static boolean isValidDate(String date) {
        // The 8-digit check comes first because parse() would otherwise accept a valid start
        // followed by extra text.
        if (!date.matches("\\d{8}")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects a 30 February instead of rolling it over into March.
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
