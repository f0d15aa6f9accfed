/*
 * Resolves the files and folders used for taking and picking photos, all under one root folder
 * that StorageUtils chooses from BaseLangApplication.cacheName. The root falls back to the app's
 * own cache folder when needed. Every call resolves the root again rather than keeping it, so a
 * change to cacheName or to the storage permission takes effect on the next call. getImageFile and
 * getImageCacheUri create the image subfolder on demand, while getFile creates nothing.
 */
package com.example.test.andlang.util;

import android.Manifest;
import android.content.Context;
import android.net.Uri;

import com.example.test.andlang.andlangutil.BaseLangApplication;

import java.io.File;

/**
 * 拍照、选图用到的权限和文件目录：
 * 根目录为存储下的缓存名称目录(BaseLangApplication.initCacheName)，图片缓存在其下的cache目录
 */
public class PicSelUtil {

    /**
     * 拍照需要的权限
     */
    public static final String[] TAKE_PHOTO_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * 读写存储需要的权限
     */
    public static final String[] WRITE_EXTERNAL_STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * 拍照、裁剪的缓存文件名
     */
    public static final String[] CACHE_FILE_NAME = {"photo_cache.jpg", "photo_crop.jpg"};

    /**
     * Subfolder of the root shared by getImageFile and clearCacheDir; both must use this same name
     * so that clearing reaches the stored photos.
     */
    private static final String IMAGE_CACHE_DIR = "cache";

    private static File getRootDir() {
        Context context = BaseLangApplication.getInstance();
        return StorageUtils.getOwnCacheDirectory(context, BaseLangApplication.cacheName);
    }

    /**
     * 根目录下的文件
     */
    public static File getFile(String name) {
        return new File(getRootDir(), name);
    }

    /**
     * 根目录下的目录，不存在时创建
     */
    public static File getAndCreateDir(String name) {
        File dir = new File(getRootDir(), name);
        if (!dir.exists()) {
            // mkdirs also creates any missing folders between the root and name, so name may be a
            // nested path.
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 图片缓存目录下的文件
     */
    public static File getImageFile(String name) {
        return new File(getAndCreateDir(IMAGE_CACHE_DIR), name);
    }

    /**
     * 图片缓存目录下文件的Uri(拍照输出用)
     */
    public static Uri getImageCacheUri(Context context, String name) {
        return FileUtil.file2Uri(context, getImageFile(name));
    }

    /**
     * 清空图片缓存目录
     */
    public static void clearCacheDir() {
        // Builds the path without creating the folder, so clearing before any photo was taken does
        // not leave an empty cache folder behind.
        FileUtil.deleteChildren(new File(getRootDir(), IMAGE_CACHE_DIR));
    }

    /**
     * 清空根目录
     */
    public static void clearAllCacheDir() {
        // Clears everything under the root, which includes the image cache folder and the
        // videoCache folder that VideoUtils keeps there.
        FileUtil.deleteChildren(getRootDir());
    }
}
