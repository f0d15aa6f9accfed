/*
 * Shows short toasts from any thread; a call made off the main thread posts the toast to a Handler
 * bound to the main looper.
 */
package com.example.test.andlang.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast提示，子线程调用时转到主线程显示
 */
public class ToastUtil {

    /**
     * The looper is passed in explicitly, so the Handler can be created on whichever thread first
     * loads the class.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void show(final Context context, final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            // Toast.makeText needs a looper on the calling thread, so off the main thread the
            // toast is built inside the posted Runnable, which runs on the main thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
