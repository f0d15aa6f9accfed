/*
 * Sets up vendor push services and reports the resulting push channel id. initPush runs each
 * vendor setup that matches the device, then always starts the igexin service. HuaWeiConnect opens
 * the Huawei connection from an Activity. updateChannelId accepts a channel id only when its brand
 * matches the device, sends it to the server for a logged-in user and stores it in preferences.
 */
package com.ellanor.sudian.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.coloros.mcssdk.PushManager;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.langpush.LangPushApp;
import com.example.test.langpush.util.SystemUtil;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetPushStateHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.service.NysoIntentService;
import com.ellanor.sudian.service.NysoPushService;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;

import java.util.List;

public class PushUtil {

    public static final String DEVICE_BRAND_HUAWEI = "huawei";  //华为
    public static final String DEVICE_BRAND_XIAOMI = "xiaomi";  //小米
    public static final String DEVICE_BRAND_MEIZU = "meizu";    //魅族
    public static final String DEVICE_BRAND_OPPO = "oppo";      //OPPO
    public static final String DEVICE_BRAND_OTHERS = "others";  //其他

    /**
     * 初始化Push
     * @param context
     */
    public static void initPush(final Application context) {
        // Each vendor check is separate, so a device matching several checks runs several setups.
        if(SystemUtil.isHuawei()) HMSAgent.init(context);
        if(SystemUtil.isXiaomi()){
            // Xiaomi push is started only in the main process, one second later. new Handler()
            // binds to the calling thread's Looper, so initPush must run on a thread that has one,
            // such as the main thread.
            if (shouldInit(context)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LangPushApp.reInitXiaoMiPush(context);
                    }
                }, 1000);
            }
            // The logger is set in every process, not only the main one, and routes Xiaomi SDK
            // messages to logcat.
            Logger.setLogger(context, new LoggerInterface() {
                @Override
                public void setTag(String tag) {
                    // ignore
                }
                @Override
                public void log(String content, Throwable t) {
                    Log.d("0.0", content, t);
                }
                @Override
                public void log(String content) {
                    Log.d("0.0", content);
                }
            });
        }
        if(MzSystemUtils.isBrandMeizu(context)){
            LangPushApp.reInitMeiZuPush(context);
        }

        if (PushManager.isSupportPush(context)) {
            LangPushApp.reInitOppoPush(context);
        }

        //初始化个推推送
        com.igexin.sdk.PushManager.getInstance().initialize(context, NysoPushService.class);
        com.igexin.sdk.PushManager.getInstance().registerPushIntentService(context, NysoIntentService.class);

    }


    public static void HuaWeiConnect(Activity context) {
        if (SystemUtil.isHuawei()) {
            // The results of connect, getToken and getPushState are ignored here.
            HMSAgent.connect(context, new ConnectHandler() {

                @Override
                public void onConnect(int rst) {

                }

            });
            HMSAgent.Push.getToken(new GetTokenHandler() {

                @Override
                public void onResult(int rtnCode) {

                }
            });
            HMSAgent.Push.getPushState(new GetPushStateHandler() {

                @Override
                public void onResult(int rst) {

                }
            });
        }
    }


    public static void updateChannelId(Context context,String channelId,String brand){
        if(!BBCUtil.isAlive(context)) return;
        if(BBCUtil.isEmpty(channelId)) return;
        // brand must match every vendor check that applies to the device: on a Xiaomi phone, brand
        // "huawei" returns here before anything is sent or saved.
        if(SystemUtil.isHuawei() && !PushUtil.DEVICE_BRAND_HUAWEI.equals(brand)) return;
        if(SystemUtil.isXiaomi() && !PushUtil.DEVICE_BRAND_XIAOMI.equals(brand)) return;
        if(MzSystemUtils.isBrandMeizu(context) && !PushUtil.DEVICE_BRAND_MEIZU.equals(brand)) return;
        if(PushManager.isSupportPush(context) && !PushUtil.DEVICE_BRAND_OPPO.equals(brand)) return;
        // The server is told only when a user is logged in, but the id and brand below are saved
        // either way.
        if(BBCUtil.isLogin(context)) OtherHttpUtil.updateChannelId(context, channelId, brand);
        SuDianApp.getInstance().getSpUtil();
        // 保存push相关参数
        PreferencesUtil.putString(context, "channelId", channelId);
        SuDianApp.getInstance().getSpUtil();
        // 保存push相关参数
        PreferencesUtil.putString(context, "brand", brand);
    }

    /**
     * 判断小米push是否需要初始化
     * @param context
     * @return
     */
    private static boolean shouldInit(Application context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        if (processInfos != null) {
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                // The main process is the one whose name equals the package name; a null process
                // list counts as not main, so Xiaomi push is skipped.
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

}
