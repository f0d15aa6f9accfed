/*
 * Caches short videos on disk: cacheVideo downloads a URL on the shared pool into a videoCache
 * folder under the PicSelUtil root, and getRealPlayUrl then returns the local path once the file
 * exists, or else the original URL. The cache file name is derived only from the URL's hashCode,
 * so every lookup must go through getCacheFile. A download is written to a .tmp file and renamed
 * at the end, which is why a present final file counts as complete. A Glide helper also reports an
 * image's pixel size through VideoInformations.
 */
package com.example.test.andlang.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.http.HttpConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 短视频缓存：后台下载视频到缓存目录，播放时有缓存就播本地文件
 */
public class VideoUtils {

    private static final String VIDEO_CACHE_DIR = "videoCache";

    /**
     * 图片宽高回调
     */
    public interface VideoInformations {
        void dealWithVideoInformation(float vWidth, float vHeight);
    }

    private static File getCacheFile(String url) {
        // Example: a hashCode of -1 becomes "ffffffff.mp4". Because getAndCreateDir is called,
        // even a plain isHaveCache check creates the folder.
        return new File(PicSelUtil.getAndCreateDir(VIDEO_CACHE_DIR), Integer.toHexString(url.hashCode()) + ".mp4");
    }

    /**
     * 创建缓存目录
     */
    public static void initVideoCache() {
        PicSelUtil.getAndCreateDir(VIDEO_CACHE_DIR);
    }

    /**
     * 清空缓存的视频
     */
    public static void clearVideoCache() {
        FileUtil.deleteChildren(PicSelUtil.getAndCreateDir(VIDEO_CACHE_DIR));
    }

    /**
     * 是否已缓存(下载完成)
     */
    public static boolean isHaveCache(String url) {
        // url is checked for null first because getCacheFile calls url.hashCode(); only the final
        // name counts, not a .tmp file still being written.
        return url != null && getCacheFile(url).exists();
    }

    /**
     * 播放地址：允许用缓存且已缓存时返回本地文件路径，否则返回网络地址
     */
    public static String getRealPlayUrl(String url, boolean useCache) {
        if (useCache && isHaveCache(url)) {
            return getCacheFile(url).getAbsolutePath();
        }
        return url;
    }

    /**
     * 后台下载视频到缓存，已缓存的不再下载
     */
    public static void cacheVideo(Context context, final String url) {
        // Empty and already cached URLs return before any work is queued on the pool.
        if (url == null || url.length() == 0 || isHaveCache(url)) {
            return;
        }
        ExecutorServiceUtil.getInstence().execute(new Runnable() {
            @Override
            public void run() {
                File file = getCacheFile(url);
                // Writing to a side file keeps a partly downloaded video invisible to isHaveCache
                // until the rename.
                File tmpFile = new File(file.getPath() + ".tmp");
                HttpURLConnection conn = null;
                try {
                    long start = System.currentTimeMillis();
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(tmpFile);
                    byte[] buffer = new byte[8192];
                    long total = 0;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        total += len;
                    }
                    out.close();
                    in.close();
                    // When speed tracking is on, the byte count and the milliseconds elapsed since
                    // before the connection opened are passed to NetSpeedUtil.
                    if (HttpConfig.NetSpeedListener) {
                        NetSpeedUtil.addBandwidth(total, System.currentTimeMillis() - start);
                    }
                    tmpFile.renameTo(file);
                } catch (IOException e) {
                    LogUtil.e("0.0", "视频缓存失败:" + url);
                    // Removes the partial side file so that a later call starts the download over.
                    tmpFile.delete();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    /**
     * 取网络图片的宽高
     */
    public static void getImgUrlWidthHeight(Context context, String imgUrl, final VideoInformations informations) {
        Glide.with(context).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The bitmap's int width and height are passed as floats; the callback runs only
                // when Glide delivers a bitmap, since a load failure is not handled here.
                informations.dealWithVideoInformation(resource.getWidth(), resource.getHeight());
            }
        });
    }
}
