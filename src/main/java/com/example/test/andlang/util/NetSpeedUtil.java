package com.example.test.andlang.util;

/**
 * 下载网速统计：下载时记录(字节数、耗时)，取平均网速和网速等级
 */
public class NetSpeedUtil {

    /**
     * 平均下载速度 kbit/s，-1 表示还没有记录
     */
    private static double downloadKBitsPerSecond = -1;

    /**
     * 记录一次下载
     */
    public static synchronized void addBandwidth(long bytes, long timeInMs) {
        if (timeInMs <= 0) {
            return;
        }
        double kbps = bytes * 8.0 / timeInMs;
        if (downloadKBitsPerSecond < 0) {
            downloadKBitsPerSecond = kbps;
        } else {
            downloadKBitsPerSecond = downloadKBitsPerSecond * 0.75 + kbps * 0.25;
        }
    }

    public static synchronized double getDownloadKBitsPerSecond() {
        return downloadKBitsPerSecond;
    }

    /**
     * 网速等级：UNKNOWN、POOR(&lt;150kbps)、MODERATE(&lt;550kbps)、GOOD(&lt;2000kbps)、EXCELLENT
     */
    public static synchronized String getCurrentBandwidthQuality() {
        if (downloadKBitsPerSecond < 0) {
            return "UNKNOWN";
        }
        if (downloadKBitsPerSecond < 150) {
            return "POOR";
        }
        if (downloadKBitsPerSecond < 550) {
            return "MODERATE";
        }
        if (downloadKBitsPerSecond < 2000) {
            return "GOOD";
        }
        return "EXCELLENT";
    }
}
