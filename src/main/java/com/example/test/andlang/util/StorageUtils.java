/*
 * Picks a cache folder: a named folder at the root of external storage when storage is mounted and
 * write permission is granted, otherwise the app's internal cache folder.
 */
package com.example.test.andlang.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

/**
 * 存储目录
 */
public class StorageUtils {

    /**
     * 外部存储下的cacheDir目录(有SD卡和读写权限时)，否则为应用的缓存目录
     */
    public static File getOwnCacheDirectory(Context context, String cacheDir) {
        File appCacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            appCacheDir = new File(Environment.getExternalStorageDirectory(), cacheDir);
        }
        // Also falls back when the external folder is absent and cannot be created; a folder that
        // already exists is reused as it is.
        if (appCacheDir == null || (!appCacheDir.exists() && !appCacheDir.mkdirs())) {
            appCacheDir = context.getCacheDir();
        }
        return appCacheDir;
    }
}
