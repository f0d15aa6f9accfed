/*
 * Bare Android service that only logs when it is created; onBind returns null, so nothing can bind
 * to it and it handles no work itself.
 */
package com.ellanor.sudian.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.example.test.andlang.util.LogUtil;

/**
 * 个推推送服务：由PushUtil交给个推SDK启动，推送消息经NysoIntentService回调，这里不做处理
 */
public class NysoPushService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.i("0.0", "NysoPushService:onCreate()");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
