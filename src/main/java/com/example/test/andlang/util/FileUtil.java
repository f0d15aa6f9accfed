package com.example.test.andlang.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtil {

    private static final String WEEX_DIR = "weex";

    /**
     * 文件转Uri：7.0以上用FileProvider(authority为 包名.fileProvider)
     */
    public static Uri file2Uri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Uri转文件：file://直接取路径，content://复制到图片缓存目录，失败返回null
     */
    public static File getFileFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String name = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        File file = PicSelUtil.getImageFile(System.currentTimeMillis() + "_" + name);
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            copy(in, new FileOutputStream(file));
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 复制文件到图片缓存目录，失败返回null
     */
    public static File copyFile(File source) {
        File file = PicSelUtil.getImageFile(System.currentTimeMillis() + "_" + source.getName());
        try {
            copy(new FileInputStream(source), new FileOutputStream(file));
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * weex文件的本地存放位置
     */
    public static File getWeexFile(String name) {
        return new File(PicSelUtil.getAndCreateDir(WEEX_DIR), name);
    }

    /**
     * 本地weex文件地址(file://...)，不存在返回空串
     */
    public static String getFilePath(String name) {
        File file = new File(PicSelUtil.getFile(WEEX_DIR), name);
        if (file.exists()) {
            return "file://" + file.getAbsolutePath();
        }
        return "";
    }

    /**
     * 删除目录下的所有文件
     */
    public static void deleteChildren(File dir) {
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

    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
