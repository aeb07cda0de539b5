package com.quarador.longhuabmt.utils;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密算法
 *
 */
public class AesCrypto {


    /**
     * 自动生成密码
     * @return AES密钥
     * @throws NoSuchAlgorithmException
     */
    public static String generateKey() throws NoSuchAlgorithmException {

        return generateKey(null);
    }

    /**
     * 自定义密码
     * @param keyStr 自定义密码字符串
     * @return AES密钥
     * @throws NoSuchAlgorithmException
     */
    public static String generateKey(String keyStr) throws NoSuchAlgorithmException {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        SecureRandom random;
        if (keyStr == null || "".equals(keyStr)) {
            random = new SecureRandom();
        } else {
            random = new SecureRandom(keyStr.getBytes());
        }
        kgen.init(128, random);
        SecretKey key = kgen.generateKey();
        byte[] encoded = key.getEncoded();

        return Base64Util.encode(encoded);
    }

    /**
     * 获取加密的secret key
     * @param key 密码
     * @return 返回加密的secret key
     */
    private static Key toSecretKey(byte[] key) {
        return new SecretKeySpec(key, "AES");
    }

    /**
     * 进行AES加密
     * @param content 加密内容
     * @param key　密码
     * @return 返回加密内容
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     */
    public static byte[] encrypt(byte[] content, String key) throws InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        byte[] rawKey = Base64Util.decode(key);
        byte[] raw = toSecretKey(rawKey).getEncoded();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(content);

        return encrypted;
    }
}
