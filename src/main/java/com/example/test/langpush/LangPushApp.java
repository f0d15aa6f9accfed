/*
 * Starts registration with the Xiaomi, Meizu and OPPO push SDKs. Each call passes a pair of values
 * read from manifest meta-data through BaseLangUtil.readMetaInfo. Nothing is returned, because
 * each SDK delivers its outcome later to the app's own receiver or service.
 * XIAOMIPermissionActivity calls the Xiaomi method again once its permissions are granted.
 */
package com.example.test.langpush;

import android.content.Context;

import com.coloros.mcssdk.PushManager;
import com.example.test.andlang.util.BaseLangUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * 各厂商推送注册。appId/appKey取自manifest的meta-data；注册结果由各厂商的推送receiver/service收到
 */
public class LangPushApp {

    /**
     * 注册小米推送
     */
    public static void reInitXiaoMiPush(Context context) {
        MiPushClient.registerPush(context, BaseLangUtil.readMetaInfo(context, "XIAOMI_APP_ID"),
                BaseLangUtil.readMetaInfo(context, "XIAOMI_APP_KEY"));
    }

    /**
     * 注册魅族推送
     */
    public static void reInitMeiZuPush(Context context) {
        com.meizu.cloud.pushsdk.PushManager.register(context, BaseLangUtil.readMetaInfo(context, "MEIZU_APP_ID"),
                BaseLangUtil.readMetaInfo(context, "MEIZU_APP_KEY"));
    }

    /**
     * 注册OPPO推送，注册结果(regId)由OPPOPushRevicer的processMessage(CommandMessage)收到
     */
    public static void reInitOppoPush(Context context) {
        // The OPPO pair is a key and a secret, where the other two SDKs take an id and a key.
        PushManager.getInstance().register(context, BaseLangUtil.readMetaInfo(context, "OPPO_APP_KEY"),
                BaseLangUtil.readMetaInfo(context, "OPPO_APP_SECRET"));
    }
}
