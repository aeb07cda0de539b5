package com.quarador.longhuabmt.utils;

import java.util.Calendar;

/**
 * 身份证号解析器
 *
 */
public class IdCardParser {

    /**
     * 根据身份证号计算年龄
     *
     * @param idCard 身份证号码
     * @return 返回年龄
     */
    public static int getAge(String idCard) {

        String year = idCard.substring(6, 10);
        String month = idCard.substring(10, 12);
        String day = idCard.substring(12, 14);

        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH) + 1;
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);

        int age = nowYear - Integer.valueOf(year);

        if (nowMonth - Integer.valueOf(month) < 0) {
            age = age - 1;
        } else if (nowMonth - Integer.valueOf(month) == 0) {
            if (nowDay - Integer.valueOf(day) < 0) {
                age = age - 1;
            }
        }

        return age;
    }

    /**
     * 根据身份证号，判断性别
     *
     * @param idCard 身份证号
     * @return 返回M或者F，即男和女
     */
    public static String getGender(String idCard) {

        String sexStr = idCard.substring(16, 17);
        int sexInt = Integer.parseInt(sexStr);

        return sexInt % 2 != 0 ? "M" : "F";
    }
}
