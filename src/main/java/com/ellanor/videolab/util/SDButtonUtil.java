/*
 * Suppresses rapid repeat clicks by comparing the current time with one static timestamp shared by
 * every caller.
 */
package com.ellanor.videolab.util;

/**
 * Description: 防止按键连击工具类
 */
public class SDButtonUtil {

    private static long lastClickTime;

    /**
     * 距上次放行的点击不足intervalTime毫秒时返回true(视为连击)
     */
    public static boolean isFastDoubleClick(long intervalTime) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Example with interval 500: clicks at t=1000 and t=1300 give timeD 300, so the second is
        // blocked and the timestamp stays 1000. A click at t=1600 gives 600 and passes. A zero or
        // negative difference, such as after a clock change, also passes.
        if (0 < timeD && timeD < intervalTime) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
