/*
 * Static reads of android.os.Build fields: the model, the release string, and maker checks. The
 * maker checks compare case-insensitively, and the Huawei check also accepts any device whose
 * brand is Honor.
 */
package com.example.test.langpush.util;

import android.os.Build;

/**
 * 手机系统信息
 */
public class SystemUtil {

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 系统版本号，如 9
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 是否华为(含荣耀)手机
     */
    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.BRAND);
    }

    /**
     * 是否小米手机
     */
    public static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
