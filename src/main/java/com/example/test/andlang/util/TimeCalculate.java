/*
 * Turns the span between two timestamps in seconds into zero-padded hours, minutes and seconds;
 * getTime3 joins the parts from getTimeMap into one H:MM:SS string.
 */
package com.example.test.andlang.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 倒计时计算(秒)
 */
public class TimeCalculate {

    /**
     * 从startTime到endTime(秒)剩余的时分秒，两位数字："hour"(总小时数，可超过24)、"min"、"sec"；
     * 时间已到(endTime <= startTime)返回空map
     */
    public static Map<String, String> getTimeMap(long startTime, long endTime) {
        Map<String, String> map = new HashMap<>();
        long diff = endTime - startTime;
        if (diff <= 0) {
            return map;
        }
        // Example: diff 3725 gives hour 3725/3600 = 1 as "01", min 125/60 = 2 as "02" and sec
        // 3725%60 = 5 as "05"; hours are not capped, so 100 hours prints "100".
        map.put("hour", String.format(Locale.getDefault(), "%02d", diff / 3600));
        map.put("min", String.format(Locale.getDefault(), "%02d", diff % 3600 / 60));
        map.put("sec", String.format(Locale.getDefault(), "%02d", diff % 60));
        return map;
    }

    /**
     * 从startTime到endTime(秒)剩余时间，格式 时:分:秒，时间已到返回 00:00:00
     */
    public static String getTime3(long startTime, long endTime) {
        Map<String, String> map = getTimeMap(startTime, endTime);
        // An empty map means the end time has been reached or passed, so the result shows zeros
        // and never negative parts.
        if (map.isEmpty()) {
            return "00:00:00";
        }
        return map.get("hour") + ":" + map.get("min") + ":" + map.get("sec");
    }
}
