package com.example.test.andlang.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 相册选图结果的Uri：有的系统返回file://，转成媒体库的content://
 */
public class ImageUtil {

    public static Uri getUri(Intent data, ContentResolver resolver) {
        if (data == null) {
            return null;
        }
        Uri uri = data.getData();
        if (uri == null || !"file".equals(uri.getScheme())) {
            return uri;
        }
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?", new String[]{uri.getPath()}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(0);
                    return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                }
            } finally {
                cursor.close();
            }
        }
        return uri;
    }
}
