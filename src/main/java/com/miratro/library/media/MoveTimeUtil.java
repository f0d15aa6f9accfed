/*
 * Debounces repeated actions with static timestamps shared by every caller. One check is keyed by
 * an id with a caller-chosen interval, the other uses a fixed 3-second window. Both record a new
 * time only when they return false.
 */
package com.miratro.library.media;

public class MoveTimeUtil {

    private static long lastClickTime1;

    private static long lastClickTime2;

    public static long btnId = -1;

    public static boolean isFastDoubleClick(long id, long intervalMillis) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime1;
        if (btnId != id) {
            btnId = id;
            lastClickTime1 = time;
            return false;
        }
        // With interval 500 and the same id, clicks at 0, 300 and 600 ms give false, true, false;
        // the blocked click at 300 does not move the window. Requiring a positive gap also lets a
        // call through if the clock has gone backwards.
        if (0 < timeD && timeD < intervalMillis) {
            return true;
        }
        lastClickTime1 = time;
        return false;
    }

    /**
     * 距上次记录不足 3 秒时返回 true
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
}
