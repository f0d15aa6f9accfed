/*
 * Runs a Runnable on the main thread, inline when the caller is already on it, otherwise posted
 * through a shared main-looper Handler.
 */
package com.ellanor.videolab.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 线程切换工具
 */
public class ThreadUtil {
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 在主线程执行；已在主线程时直接执行
     */
    public static void runOnUiThread(Runnable runnable) {
        // Running inline keeps work already on the main thread synchronous. A posted runnable only
        // runs after the caller returns to its looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
