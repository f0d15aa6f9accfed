/*
 * Shows and cancels one reused Toast. Every request is posted as a message to a handler on the
 * main looper, so callers on any thread end up creating and showing the Toast on the main thread.
 * The single-argument show methods for text and resources are throttled on Android O and later
 * through the 3-second window in MoveTimeUtil. The overload that takes a duration is never
 * throttled. resetToast drops the cached Toast so the next show builds a new one.
 */
package com.miratro.library.media;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 描述：避免show Toast连续调用，支持取消Toast显示。
 */
public class ToastUtil {

    /**
     * The application context captured by the most recent public show call; used when the shared
     * Toast is first created.
     */
    private static Context mContext;

    /**
     * Created lazily by the private show methods and then reused for every message until
     * resetToast clears it.
     */
    private static Toast mToast;

    /**
     * 取消Toast显示
     */
    public static void cancel() {
        if (mToast != null) {
            // Cancelling is queued behind any pending show messages, so a show posted earlier
            // still runs before the cancel.
            handler.sendEmptyMessage(3);
        }
    }

    /**
     * 将mToast设置null
     */
    public static void resetToast(){
        mToast = null;
    }

    /**
     * Message codes: 1 carries text in obj, 2 a string resource id in arg1, 3 cancels, and 4
     * carries text in obj with a duration in arg2.
     */
    private static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    show(msg.obj.toString());
                    break;

                case 2:
                    show(msg.arg1);
                    break;

                case 3:
                    // mToast is checked again here, since a resetToast run before this message is
                    // handled leaves it null.
                    if (mToast != null) {
                        mToast.cancel();
                    }
                    break;

                case 4:
                    show(msg.obj.toString(), msg.arg2);
                    break;
            }
        }
    };

    public static void show(Context c, String msg){
        // On API 26 and later, a second call within 3 seconds of the last accepted one is dropped.
        // The window is shared with every other caller of isFastDoubleClick2, including the
        // resource overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && MoveTimeUtil.isFastDoubleClick2()) {
            return;
        }
        mContext = c.getApplicationContext();
        Message message = new Message();
        message.what = 1;
        message.obj = msg;
        handler.sendMessage(message);
    }

    public static void show(Context c, String msg, int duration){
        // No throttle here, so calls with an explicit duration always post a message.
        mContext = c.getApplicationContext();
        Message message = new Message();
        message.what = 4;
        message.obj = msg;
        message.arg2 = duration;
        handler.sendMessage(message);
    }

    private static void show(String msg) {
        // Gravity and duration are fixed only when the Toast is first built. Later calls just
        // replace the text, so a duration passed to a reused Toast has no effect.
        if (null == mToast) {
            mToast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        }
        mToast.setText(msg);
        mToast.show();
    }

    private static void show(String msg, int duration) {
        if (null == mToast) {
            mToast = Toast.makeText(mContext, msg, duration);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        }
        mToast.setText(msg);
        mToast.show();
    }

    /**
     * The resource id is resolved against the context stored when the Toast was built; later calls
     * set the id through setText on the reused Toast.
     */
    private static void show(int res) {
        if (null == mToast) {
            mToast = Toast.makeText(mContext, res, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        }
        mToast.setText(res);
        mToast.show();
    }

    public static void show(Context c, int res) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && MoveTimeUtil.isFastDoubleClick2()) {
            return;
        }
        mContext = c.getApplicationContext();
        Message message = new Message();
        message.what = 2;
        message.arg1 = res;
        handler.sendMessage(message);
    }

}
