/*
 * Connects the Huawei HMS push SDK callbacks to the app. onToken uploads the push token through
 * PushUtil.updateChannelId with the channel tag "huawei". onPushMsg turns a pass-through payload
 * whose gotype parameter is 14 into a HOME_MESSAGE_DOT broadcast. onEvent cancels an opened
 * notification and forwards its url as a HOME_JUMP broadcast. Both broadcasts go through
 * LocalBroadcastManager, so only receivers registered in this app process see them.
 */
package com.ellanor.sudian.service;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.support.api.push.PushReceiver;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.PushUtil;

import java.lang.reflect.Type;
import java.util.Map;

public class HWPushRevicer extends PushReceiver {

    //接收服务器推送的Token
    @Override
    public void onToken(Context content, String token, Bundle extras) {
        Log.e("0.0", "获取到华为推送token:" + token);
        //服务端上传token
        PushUtil.updateChannelId(content, token, "huawei");
    }

    //接收服务器推送的透传消息
    @Override
    public boolean onPushMsg(Context content, byte[] msg, Bundle bundle) {
        try {
            // The payload bytes are read as UTF-8. Any exception here or in the BBCUtil checks is
            // only printed, and the method still returns false.
            String content2 = new String(msg, "UTF-8");
            Log.i("0.0", "收到PUSH透传消息,消息内容为:" + content2);
            // 控制台透传消息 gotype=14 站内信的话
            if (!BBCUtil.isEmpty(content2) && "14".equals(BBCUtil.getUrlParma(content2, "gotype"))) {
                Intent intent = new Intent("HOME_MESSAGE_DOT");
                intent.setFlags(32);
                LocalBroadcastManager.getInstance(content).sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false; // true表示应用侧自己处理消息展示，false表示交给PushSDK默认行为来展示消息
    }

    //获取接收通知栏消息的事件
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        if (PushReceiver.Event.NOTIFICATION_OPENED.equals(event) || PushReceiver.Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // A missing pushNotifyId yields 0, which means there is no notification to cancel.
            int notifyId = extras.getInt("pushNotifyId", 0);
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
        }
        try {
            String pushMess = extras.getString("pushMsg");
            Log.i("0.0", "收到通知栏消息点击事件pushMsg:" + pushMess);
            String pushUrl = "";
            if (pushMess != null && pushMess.length() > 0) {
                // The pushMsg extra may come wrapped in square brackets, e.g. [{"url":"x"}]. One
                // leading [ and one trailing ] are stripped so Gson parses the single JSON object
                // inside.
                if (pushMess.startsWith("[")) pushMess = pushMess.substring(1);
                if (pushMess.endsWith("]")) pushMess = pushMess.substring(0, pushMess.length() - 1);
                Type type = new TypeToken<Map<String, Object>>() {
                }.getType();
                Map<String, Object> msgInfo = new Gson().fromJson(pushMess, type);
                // A url value that is not a JSON string makes this cast throw. The exception is
                // caught and logged below, and no HOME_JUMP is sent.
                pushUrl = (String) msgInfo.get("url");
            }
            if (!BBCUtil.isEmpty(pushUrl)) {
                Intent intent1 = new Intent("HOME_JUMP");
                intent1.setFlags(32);
                intent1.putExtra("pushUrl", pushUrl);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);
            }
        } catch (Exception e) {
            Log.e("0.0", e.getMessage());
        }
        // The SDK's own event handling runs after the app's broadcast, and it also runs when
        // parsing failed.
        super.onEvent(context, event, extras);
    }

    //接收push连接状态
    @Override
    public void onPushState(Context content, boolean pushState) {
        Log.d("0.0", "华为推送链接状态" + pushState);
    }
}
