package com.quarador.longhuabmt.utils;

import java.io.File;

/**
 * 缓存清理工具
 */
public class CacheUtil {

    /**
     * 删除缓存目录中的全部文件
     *
     * @param dir       缓存目录
     * @param deleteDir 是否连目录本身一起删除
     */
    public static void clearCache(File dir, boolean deleteDir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Subfolders are always emptied and removed, whatever deleteDir says; only the
                    // top folder can be kept.
                    clearCache(file, true);
                } else {
                    file.delete();
                }
            }
        }
        if (deleteDir) {
            dir.delete();
        }
    }
}
