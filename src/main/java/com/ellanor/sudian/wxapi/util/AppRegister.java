/*
 * Registers the app with the WeChat SDK each time this receiver gets a broadcast, using the app id
 * from NativeHelper on an API created with a null id.
 */
package com.ellanor.sudian.wxapi.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ellanor.sudian.util.NativeHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信SDK广播，向微信注册APP
 */
public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        // 将该app注册到微信
        msgApi.registerApp(NativeHelper.getWXAPPID());
    }
}
