/*
 * Handles Meizu push SDK callbacks, most of which only log. onUpdateNotificationBuilder sets the
 * status bar icon, and onRegisterStatus uploads the push id with the channel tag "meizu". The two
 * notification callbacks read the message's self-defined content as a plain url string. When a
 * notification arrives with a url whose gotype is 14, the code raises HOME_MESSAGE_DOT. When one
 * is clicked, the url either goes to the running app as HOME_JUMP or starts SplashActivity. Both
 * notification callbacks swallow every exception without logging.
 */
package com.ellanor.sudian.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.example.test.andlang.util.ButtonUtil;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.SplashActivity;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.PushUtil;

/**
 * 魅族推送消息监听
 */
public class MZPushRevicer extends MzPushMessageReceiver {

    @Deprecated
    @Override
    public void onRegister(Context context, String pushId) {
        //接收push消息注册消息
        Log.e("0.0", "魅族onRegister");
    }

    @Override
    public void onMessage(Context context, String message) {
        //接收push透传消息
        Log.e("0.0", "魅族onMessage");
    }

    @Deprecated
    @Override
    public void onUnRegister(Context context, boolean status) {
        Log.e("0.0", "魅族onUnRegister");
    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
        // The builder handed in by the SDK gets this app drawable as its status bar icon.
        pushNotificationBuilder.setmStatusbarIcon(R.drawable.mz_push_notification_small_icon);
        Log.e("0.0", "魅族onUpdateNotificationBuilder");
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        //检测通知栏和透传消息开关状态回调
        Log.e("0.0", "魅族onPushStatus");
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        //调用PushManager.register()方法后，会在此方法回调中接收注册状态信息。
        if (ButtonUtil.isFastDoubleClick3()) {
            return;
        }
        Log.e("0.0", "魅族onRegisterStatus");
        // A null status skips the upload. The pushId is passed on without an empty check.
        if (registerStatus != null) {
            String pushId = registerStatus.getPushId();
            Log.e("0.0", "魅族pushId：" + pushId);
            Log.e("0.0", "魅族pushId有效时间：" + registerStatus.getExpireTime());
            PushUtil.updateChannelId(context, pushId, "meizu");
        }
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        //调用PushManager.unRegister()方法后，会在此方法回调中接收取消注册状态信息。
        Log.e("0.0", "魅族onUnRegisterStatus");
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        //调用 PushManager.subScribeTags()方法后，会在此方法回调中接收订阅状态信息。
        Log.e("0.0", "魅族onSubTagsStatus");
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        //调用 PushManager.subScribeAlias ()方法后，会在此方法回调中接收设置状态的信息
        Log.e("0.0", "魅族onSubAliasStatus");
    }

    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
        //接收通知到达的消息
        Log.e("0.0", "魅族onNotificationArrived");
        try {
            // The self-defined content is used directly as the url string and is not parsed as
            // JSON. If it is empty, the callback ends before the url is logged.
            String pushUrl = mzPushMessage.getSelfDefineContentString();
            if (BBCUtil.isEmpty(pushUrl)) return;
            Log.e("0.0", "魅族pushUrl:" + pushUrl);
            // 控制台透传消息 gotype=14 站内信的话
            if ("14".equals(BBCUtil.getUrlParma(pushUrl, "gotype"))) {
                Intent intent1 = new Intent("HOME_MESSAGE_DOT");
                intent1.setFlags(32);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        //接收通知点击的消息
        Log.e("0.0", "魅族onNotificationClicked");
        try {
            String pushUrl = mzPushMessage.getSelfDefineContentString();
            if (BBCUtil.isEmpty(pushUrl)) return;
            Log.e("0.0", "魅族pushUrl:" + pushUrl);
            // When BBCUtil.isAlive reports true, the url reaches the running app through the
            // HOME_JUMP local broadcast. Otherwise SplashActivity is started with the url as the
            // pushUrl extra. FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a
            // non-activity context such as this receiver's.
            if (BBCUtil.isAlive(context)) {
                Intent intent1 = new Intent("HOME_JUMP");
                intent1.setFlags(32);
                intent1.putExtra("pushUrl", pushUrl);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);
            } else {
                Intent intent2 = new Intent();
                intent2.setClass(context, SplashActivity.class);
                intent2.putExtra("pushUrl", pushUrl);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onNotificationDeleted(Context context, MzPushMessage mzPushMessage) {
        //接收通知删除的消息
        Log.e("0.0", "魅族onNotificationDeleted");
    }
}
