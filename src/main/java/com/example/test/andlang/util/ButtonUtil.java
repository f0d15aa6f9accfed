package com.example.test.andlang.util;

/**
 * 防止按键连击
 */
public class ButtonUtil {

    private static long lastClickTime;
    private static long lastClickId = -1;
    private static long lastClickTime2;
    private static long lastClickTime3;
    private static long lastTenClickTime;
    private static int tenClickCount;

    /**
     * 同一个id在1秒内再次点击返回true；换了id不算连击
     */
    public static boolean isFastDoubleClick(long id) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (lastClickId != id) {
            lastClickId = id;
            lastClickTime = time;
            return false;
        }
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 距上次放行不足3秒返回true
     */
    public static boolean isFastDoubleClick2() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime2;
        if (0 < timeD && timeD < 3000) {
            return true;
        }
        lastClickTime2 = time;
        return false;
    }

    /**
     * 距上次放行不足5秒返回true(推送注册回调等)
     */
    public static boolean isFastDoubleClick3() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime3;
        if (0 < timeD && timeD < 5000) {
            return true;
        }
        lastClickTime3 = time;
        return false;
    }

    /**
     * 连续快速点击(每次间隔不足500毫秒)满10次返回true，之后重新计数
     */
    public static boolean isFastTenClick() {
        long time = System.currentTimeMillis();
        if (time - lastTenClickTime < 500) {
            tenClickCount++;
        } else {
            tenClickCount = 1;
        }
        lastTenClickTime = time;
        if (tenClickCount >= 10) {
            tenClickCount = 0;
            return true;
        }
        return false;
    }
}
