/*
 * Debounces clicks using one static timestamp and one static button id shared by all callers, so
 * only the most recently clicked button is tracked.
 */
package com.ellanor.sudian.util;

/**
 * Description: 防止按键连击工具类，按按钮id分别计时
 */
public class ButtonUtil2 {
    private static long lastClickTime;
    private static long lastButtonId = -1;

    /**
     * 同一个按钮在intervalTime毫秒内再次点击时返回true(视为连击)；换了按钮重新计时
     */
    public static boolean isFastDoubleClick(long buttonId, long intervalTime) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Example: with interval 500, the same id clicked at 1000 and then 1300 gives timeD 300,
        // so it returns true and the stored time stays 1000. A different id always passes and
        // restarts timing.
        if (lastButtonId == buttonId && 0 < timeD && timeD < intervalTime) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
