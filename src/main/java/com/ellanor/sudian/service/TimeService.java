/*
 * Runs a once-per-second tick on the main thread while the service exists. Each tick sends an
 * SD_TIME_TASK local broadcast and advances the shared clock SuDianApp.NOW_TIME, which is copied
 * into Const.NOW_TIME. A partial wake lock is taken in onCreate and released in onDestroy.
 */
package com.ellanor.sudian.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;

import com.example.test.andlang.util.LogUtil;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.videolab.Const;

/**
 * 倒计时服务
 */
public class TimeService extends Service {

    private static final String TAG = "TimeService";
    private Handler handler;

    @Override
    public IBinder onBind(Intent arg0) {
        // Returns null, so bind requests get no binder and the service works only once started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.i("0.0","TimeService:onCreate()");
        handler = new Handler();
        // post rather than postDelayed runs the first tick as soon as the main looper is free, not
        // one second later.
        handler.post(timerTask); // 开始timer
        acquireWakeLock();
    }

    @Override
    public void onDestroy() {
        LogUtil.i("0.0","TimeService is Destory");
        super.onDestroy();
        if (handler != null) {
            // Removing the pending callback ends the chain of self-reposts. Without it, the
            // runnable would fire after destroy and call postDelayed on the handler that is nulled
            // next.
            handler.removeCallbacks(timerTask);
            handler = null;
        }
        releaseWakeLock();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.i("0.0","onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 每秒执行一次：发送SD_TIME_TASK广播，再次postDelayed自身，并将当前时间加1秒。
     */
    private Runnable timerTask = new Runnable(){
        @Override
        public void run() {
            Intent intent=new Intent();
            intent.setAction("SD_TIME_TASK");
            LocalBroadcastManager.getInstance(TimeService.this).sendBroadcast(intent);
            // Each tick reposts itself, so the period is 1000 ms plus the time the broadcast
            // takes. NOW_TIME counts ticks rather than measured time, e.g. 60 ticks add 60.
            handler.postDelayed(timerTask, 1000);
            SuDianApp.NOW_TIME += 1;
            Const.NOW_TIME = SuDianApp.NOW_TIME;
        }
    };

    PowerManager.WakeLock mWakeLock;

    /**
     * 获取电源锁，保持该服务在屏幕熄灭时仍然获取CPU时，保持运行
     */
    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {
        if (null == mWakeLock) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,"TimeService");
            if (null != mWakeLock) {
                mWakeLock.acquire();
            }
        }
    }

    /**
     * 释放设备电源锁
     */
    private void releaseWakeLock() {
        if (null != mWakeLock) {
            // Nulling the field lets a later acquireWakeLock create a new lock instead of skipping
            // at its null check.
            mWakeLock.release();
            mWakeLock = null;
        }
    }

}
