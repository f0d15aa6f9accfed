/*
 * Stand-in for Xiaomi push's com.xiaomi.mipush.sdk.Logger (Xiaomi push is not served).
 * Keeps the logger the app gives; the stand-in writes no logs of its own.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    private static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
    }
}
