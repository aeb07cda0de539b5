package com.quarador.longhuabmt.utils;

/**
 * 加密及身份证校验工具
 *
 */
public class SecurityUtil {

    public static String[] encryptWithRandomKey(String content) {

        String[] array = new String[]{"", ""};//第一个是加密后的字符串，第二个是密钥

        try {
            String key = AesCrypto.generateKey();
            byte[] ency = AesCrypto.encrypt(content.getBytes(), key);
            content = Base64Util.encode(ency);
            array[0] = content;
            array[1] = key;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * 验证身份证号码是否合法
     * @param idCard
     * @return
     */
    public static boolean isValidIdCard(String idCard){
        if(idCard.length()==18){
            char[] idCardChars = idCard.toCharArray();

            int[] idCardWis = new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            //将前17位加权因子保存在数组里
            char[] idCardLast = new char[]{'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
            //这是除以11后，可能产生的11位余数、验证码，也保存成数组

            int idCardWiSum = 0; //用来保存前17位各自乖以加权因子后的总和
            for (int i = 0; i < 17; i++) {
                if (idCardChars[i] < '0' || idCardChars[i] > '9') return false;
                idCardWiSum += (idCardChars[i] - 48) * idCardWis[i];
            }
            int idCardMod = idCardWiSum % 11;//计算出校验码所在数组的位置
            char idCardLastIndex = idCardLast[idCardMod];//得到应有的校验码
            if (Character.toUpperCase(idCardChars[17]) == idCardLastIndex) {
                return true;
            } else {
                return false;
            }
        }else{
            return false;
        }

    }

}
