/*
 * Writes a Bitmap to a file path as a JPEG at quality 100, creating any missing parent directories
 * first. Failures are only logged, so callers get no signal that the file was not written.
 */
package com.ellanor.sudian.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.example.test.andlang.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片保存工具
 */
public class BitmapUtils {
    private Context context;

    public BitmapUtils(Context context) {
        this.context = context;
    }

    /**
     * 把图片以jpg写入filePath，目录不存在时先创建
     */
    public void saveBitmapInSD(String filePath, Bitmap bitmap) {
        File file = new File(filePath);
        File dir = file.getParentFile();
        // getParentFile returns null for a path with no directory part, so the null check skips
        // creating a directory in that case.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            // Any failure ends here and is only logged, including opening the stream when mkdirs
            // did not create the directory.
            LogUtil.e("0.0", e.toString());
        }
    }
}
