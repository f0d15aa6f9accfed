package com.example.test.andlang.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照、相册选图：execute拍照或打开相册(没有权限时先申请，页面在onRequestPermissionsResult里转给doNext)，
 * 页面在onActivityResult里转给onActivityResult，拍的照片、选中的图片通过PhotoCallback返回
 */
public class PhotoUtil {

    public interface PhotoCallback {
        void ReceiveFile(File file);
    }

    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static PhotoUtil instance;

    private Activity activity;
    private int requestCode = -1;
    private PhotoCallback callback;
    private boolean camera;

    private PhotoUtil() {
    }

    public static synchronized PhotoUtil getInstance() {
        if (instance == null) {
            instance = new PhotoUtil();
        }
        return instance;
    }

    /**
     * 打开相册选图，结果用requestCode返回
     */
    public void execute(Activity activity, int requestCode, PhotoCallback callback) {
        execute(activity, requestCode, callback, false);
    }

    /**
     * camera为true时拍照(照片存到PicSelUtil.CACHE_FILE_NAME[0])，否则打开相册选图，结果用requestCode返回
     */
    public void execute(Activity activity, int requestCode, PhotoCallback callback, boolean camera) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.callback = callback;
        this.camera = camera;
        String[] permissions = camera ? PicSelUtil.TAKE_PHOTO_PERMISSIONS : PERMISSIONS;
        if (PermissionsCheckerUtil.lacksPermissions(activity, permissions)) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        } else {
            open();
        }
    }

    /**
     * 权限申请结果：都同意了才拍照或打开相册
     */
    public void doNext(int requestCode, int[] grantResults) {
        if (requestCode != this.requestCode || activity == null) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(activity, "请开启SD卡读写权限");
                return;
            }
        }
        open();
    }

    /**
     * 拍照、相册返回结果
     */
    public void onActivityResult(int requestCode, Intent data) {
        if (requestCode != this.requestCode || activity == null || callback == null || data == null && !camera) {
            return;
        }
        File file = camera ? PicSelUtil.getImageFile(PicSelUtil.CACHE_FILE_NAME[0])
                : FileUtil.getFileFromUri(activity, ImageUtil.getUri(data, activity.getContentResolver()));
        PhotoCallback photoCallback = callback;
        activity = null;
        callback = null;
        this.requestCode = -1;
        photoCallback.ReceiveFile(file);
    }

    private void open() {
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PicSelUtil.getImageCacheUri(activity, PicSelUtil.CACHE_FILE_NAME[0]));
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 取视频第second秒的画面存为jpg，失败返回null
     */
    public static File getVideoFrame(String videoPath, int second) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap bitmap = retriever.getFrameAtTime(second * 1000L * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (bitmap == null) {
                return null;
            }
            File file = PicSelUtil.getImageFile("video_frame_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            return file;
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
