/*
 * Android service that owns at most one FloatWindow. It creates the window on the first start
 * request and reuses it for later ones, passing each intent's extras to play. The static flag
 * records whether the window is shown and is cleared on destroy.
 */
package com.ellanor.videolab.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ellanor.videolab.widget.FloatWindow;

/**
 * 直播/视频悬浮窗服务：启动时按传入的 videoUrl、isLive、id 显示悬浮窗播放，停止时关闭悬浮窗
 */
public class FloatWindowService extends Service {
    //悬浮窗是否正在显示
    public static boolean mIsFloatWindowShown = false;
    private FloatWindow floatWindow;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as when the system restarts the service, skips playback and leaves the
        // shown flag as it was.
        if (intent != null) {
            if (floatWindow == null) {
                floatWindow = new FloatWindow(this);
                floatWindow.createFloatView();
            }
            floatWindow.setLive(intent.getBooleanExtra("isLive", false));
            floatWindow.play(intent.getExtras());
            mIsFloatWindowShown = true;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (floatWindow != null) {
            floatWindow.destroy();
            floatWindow = null;
        }
        mIsFloatWindowShown = false;
        super.onDestroy();
    }
}
