package com.example.test.andlang.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * 按格式输出日期
     */
    public static String date(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 按格式输出日期
     */
    public static String getDateTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 毫秒时间戳(文本)按格式输出
     */
    public static String timeStamp2Date(String millis, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(Long.parseLong(millis)));
    }

    /**
     * 当前时间，到毫秒，用作文件名
     */
    public static String getNowDateminStr() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date());
    }

    /**
     * date加上分钟数
     */
    public static Date addMinutes(Date date, int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, minutes);
        return calendar.getTime();
    }

    /**
     * 两个日期相差的天数(按日历日，date2 - date1)
     */
    public static long getQuot(Date date1, Date date2) {
        Calendar c1 = dayStart(date1);
        Calendar c2 = dayStart(date2);
        return (c2.getTimeInMillis() - c1.getTimeInMillis()) / (24 * 60 * 60 * 1000L);
    }

    private static Calendar dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
