package com.example.test.andlang.http;

import android.content.Context;

import java.io.File;

/**
 * 缓存清理
 */
public class CacheUtil {

    /**
     * 清空应用缓存目录(内部和外部)下的缓存文件
     */
    public static void clearOldVersionCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteChildren(file);
            }
            file.delete();
        }
    }
}
