/*
 * Flags rapid repeat clicks using one static time shared by every caller.
 */
package com.ellanor.sudian.util;

/**
 * Description: 防止按键连击工具类
 *
 */
public class SDButtonUtil {

    private static long lastClickTime2;

    public static boolean isFastDoubleClick(long intervalTime) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime2;
        // With interval 500, calls at 1000, 1300 and 1600 return false, true, false, because
        // blocked clicks keep the old time.
        if (0 < timeD && timeD < intervalTime) {
            return true;
        }
        lastClickTime2 = time;
        return false;
    }


}
