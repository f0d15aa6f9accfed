/*
 * Base Application that keeps a static reference to itself and a PreferencesUtil made in onCreate.
 * Optional setup methods for image loading, crash logging and crash reporting are meant to be
 * called by subclasses. It also offers device-id and installed-package helpers.
 */
package com.example.test.andlang.andlangutil;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.bumptech.glide.Glide;
import com.example.test.andlang.cockroach.CrashLog;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Application基类
 */
public class BaseLangApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    private static BaseLangApplication instance;

    /**
     * 服务器当前时间(秒)
     */
    public static long NOW_TIME;

    /**
     * 存储目录名称(PicSelUtil等用)
     */
    public static String cacheName = "lang";

    private PreferencesUtil spUtil;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        spUtil = new PreferencesUtil();
    }

    @SuppressWarnings("unchecked")
    public static <T extends BaseLangApplication> T getInstance() {
        return (T) instance;
    }

    /**
     * SharedPreferences工具
     */
    public PreferencesUtil getSpUtil() {
        return spUtil;
    }

    /**
     * 设置存储目录名称
     */
    public void initCacheName(String name) {
        cacheName = name;
    }

    /**
     * 初始化图片加载
     */
    public void initImageLoad() {
        // Calling Glide.get builds the Glide singleton now instead of on the first image load.
        Glide.get(this);
    }

    /**
     * 设置崩溃日志目录(外部存储下)
     */
    public void initCrashLog(String crashDir) {
        CrashLog.init(crashDir);
    }

    /**
     * 未捕获的异常：写本地崩溃日志并上报Bugly；子线程的异常不让应用退出，主线程的交给系统处理
     */
    public void installCockroach() {
        // The previous handler is captured so that main-thread crashes can still be passed on to
        // it.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                CrashLog.saveCrashLog(e, "thread:" + t.getName());
                CrashReport.postCatchedException(e, t);
                // Exceptions on other threads stop after logging and reporting, so only that
                // thread ends and the process keeps running. A main-thread exception is forwarded,
                // unless no earlier handler existed, in which case it is also swallowed.
                if (t == Looper.getMainLooper().getThread() && defaultHandler != null) {
                    defaultHandler.uncaughtException(t, e);
                }
            }
        });
    }

    /**
     * 初始化Bugly崩溃上报
     *
     * @param appKey     Bugly的appId
     * @param userId     用户标识
     * @param channelKey 渠道号在manifest里的meta-data名称
     */
    public void initBugly(String appKey, String userId, String channelKey) {
        // The channel value comes from the manifest meta-data entry named by channelKey. The debug
        // flag comes from isApkInDebug.
        CrashReport.setAppChannel(this, BaseLangUtil.readMetaInfo(this, channelKey));
        CrashReport.initCrashReport(this, appKey, BaseLangUtil.isApkInDebug());
        CrashReport.setUserId(this, userId);
    }

    /**
     * 设备号：先取保存过的("imei")，再取系统的，取不到返回空串
     */
    public String getIMEI() {
        // A stored "imei" value wins. A value read from the system is returned but not stored
        // here.
        String imei = MMKVUtil.getString("imei");
        if (!BaseLangUtil.isEmpty(imei)) {
            return imei;
        }
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId can throw, for example without the phone-state permission. Any exception
            // turns into an empty string.
            imei = tm.getDeviceId();
        } catch (Exception e) {
            imei = "";
        }
        return imei == null ? "" : imei;
    }

    /**
     * 是否安装了该应用
     */
    public boolean checkApkExist(String packageName) {
        try {
            getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
