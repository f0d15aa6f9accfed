/*
 * Static helpers for the live and short-video screens: cache paths, number and date text, network
 * type checks, clipboard, soft keyboard, and saving bitmaps or view snapshots as PNG files. The
 * methods are independent, except that saveScreenshot builds on saveImageToGallery and reads its
 * empty-string failure result.
 */
package com.ellanor.videolab.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.example.test.andlang.util.NetSpeedUtil;
import com.ellanor.videolab.Const;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 直播/短视频模块通用工具
 */
public class VideoUtil {

    /**
     * 视频缓存目录
     */
    public static String getVideoCachePath() {
        // Subdirectory "video" under Const.DEFAULT_CACHE_DIR. The directory is not created here.
        return Const.DEFAULT_CACHE_DIR + "/video";
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 去掉小数末尾多余的0，如 12.50 -> 12.5，3.0 -> 3
     */
    public static String getDoubleFormat(Double a) {
        // Going through BigDecimal's plain string avoids exponent notation for large or small
        // doubles. a must not be null, since toString is called on it.
        String s = new BigDecimal(a.toString()).toPlainString();
        // The stripping only runs when there is a decimal point, so an integer string like "100"
        // keeps its zeros.
        if (s.indexOf(".") > 0) {
            // Removes every trailing zero and then a dangling dot. For example, "3.0" becomes "3."
            // and then "3". A value like 12.50 is already "12.5" after Double.toString.
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    /**
     * 超过一万显示为 x.x+单位，如 12345 -> 1.2万
     */
    public static String getWanFormat(long num, String unit) {
        // Values below 10000, including negatives, are returned unchanged as plain digits.
        if (num < 10000) {
            return String.valueOf(num);
        }
        // Divides with one decimal and truncation. 12345 becomes 1.2, 19999 becomes 1.9 rather
        // than 2.0, and 10000 gives 1.0, which getDoubleFormat shortens to "1".
        BigDecimal wan = new BigDecimal(num).divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
        return getDoubleFormat(wan.doubleValue()) + unit;
    }

    /**
     * 开播时间(秒)相对当前时间(秒)的日期说明：今天、明天、昨天，其它显示月日
     */
    public static String checkTimeIsToday(long nowTime, long startTime) {
        Calendar now = Calendar.getInstance();
        // A nowTime of zero or below falls back to the device clock. Both arguments are in seconds
        // and are converted to milliseconds.
        if (nowTime > 0) {
            now.setTimeInMillis(nowTime * 1000L);
        }
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startTime * 1000L);
        // Days are only compared within the same calendar year. Dates in different years always
        // fall through to the month-day text.
        if (now.get(Calendar.YEAR) == start.get(Calendar.YEAR)) {
            // A positive difference means the start is later than now. A start one day ahead gives
            // 1, which maps to tomorrow.
            int days = start.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return "今天";
            } else if (days == 1) {
                return "明天";
            } else if (days == -1) {
                return "昨天";
            }
        }
        // Uses the default locale and time zone of the device.
        return new SimpleDateFormat("MM月dd日").format(new Date(startTime * 1000L));
    }

    /**
     * 当前连接是否为wifi
     */
    public static boolean isAvailableWifi(Context context) {
        // Returns false when the service is missing, when there is no active network, or when that
        // network is not connected.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 网络质量为好(GOOD/EXCELLENT)，或与传入的质量相同时返回true
     */
    public static boolean isNetQuality(String quality) {
        // The bandwidth quality value is turned into a string and compared against the names
        // "GOOD" and "EXCELLENT".
        String nowQuality = String.valueOf(NetSpeedUtil.getCurrentBandwidthQuality());
        return "GOOD".equals(nowQuality) || "EXCELLENT".equals(nowQuality) || nowQuality.equals(quality);
    }

    /**
     * 已联网但不是wifi时需要提示流量消耗
     */
    public static boolean neetShowWifiNoConnectTip(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // This is the complement of isAvailableWifi among connected states: true only when
        // connected over a non-wifi type. With no network at all it returns false.
        return info != null && info.isConnected() && info.getType() != ConnectivityManager.TYPE_WIFI;
    }

    public static void copy(String content, Context context) {
        if (context == null) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is fixed, and the content is placed as plain text.
        cmb.setPrimaryClip(ClipData.newPlainText("live_copytext", content));
    }

    public static void hideSoftInputFromWindow(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 把图片存进相册目录，返回文件路径；失败返回空串
     */
    public static String saveImageToGallery(Context context, String name, Bitmap bmp) {
        // Files go under Const.DEFAULT_CACHE_DIR/image, and the directory is created on first use.
        File appDir = new File(Const.DEFAULT_CACHE_DIR, "image");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The millisecond timestamp keeps repeated saves with the same name from overwriting each
        // other.
        File file = new File(appDir, name + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 has no effect for PNG, which is lossless.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        // 通知相册刷新
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // After the file is written, the media scanner is asked to index it so it shows up in
        // gallery apps.
        scanIntent.setData(Uri.fromFile(file));
        context.sendBroadcast(scanIntent);
        return file.getAbsolutePath();
    }

    /**
     * 截取View并存进相册
     */
    public static boolean saveScreenshot(Context context, View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // The drawing cache is null when the view has not been laid out or has zero size. In that
        // case nothing is saved.
        if (view.getDrawingCache() == null) {
            return false;
        }
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache());
        // An empty path from saveImageToGallery means the write failed, so the result is false.
        return !"".equals(saveImageToGallery(context, "screenshot", bmp));
    }
}
