package com.quarador.longhuabmt.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Base64算法
 *
 */
public class Base64Util {

    /**
     * 编码成Base64字符串
     * @param content 需要编码的内容
     * @return 编码后的字符串
     */
    public static String encode(byte[] content) {

        return new String(Base64.encode(content, Base64.NO_WRAP));
    }

    /**
     * 解码Base64字符串
     * @param base64
     * @return 返回解码后的内容
     */
    public static byte[] decode(String base64) {

        return Base64.decode(base64.getBytes(), Base64.DEFAULT);
    }

    /**
     * 读取文件内容然后编码成Base64字符串
     * @param filePath 文件保存路径
     * @return 返回编码后的Base64字符串
     * @throws IOException
     */
    public static String encodeFile(String filePath) throws IOException {
        byte[] bytes = readFile(filePath);

        return encode(bytes);
    }

    /**
     * 读取文件内容
     * @param filePath 文件路径
     * @return　返回读取的数据内容
     * @throws IOException
     */
    public static byte[] readFile(String filePath) throws IOException {
        byte[] buffer = new byte[0];
        File file = new File(filePath);
        if (file.exists()) {
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(2048);
            byte[] b = new byte[1024 * 4];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
                bos.flush();
            }
            bos.close();
            fis.close();
            buffer = bos.toByteArray();

        }
        return buffer;
    }
}
