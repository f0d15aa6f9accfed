/*
 * Receives Getui push events in an intent service. The client id is uploaded with the channel tag
 * "others". Each pass-through payload is parsed into PushDataBean and shown by showNotice; if its
 * url has gotype 14, a HOME_MESSAGE_DOT local broadcast follows. showNotice builds an Intent to
 * HomeActivity or SplashActivity and wraps it in a PendingIntent. It posts the notification under
 * an id taken from SuDianApp.receiveId, loading a large icon with Glide first when the bean has an
 * image url. The remaining callbacks are empty.
 */
package com.ellanor.sudian.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.imageload.GlideUtil;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.model.api.PushDataBean;
import com.ellanor.sudian.ui.SplashActivity;
import com.ellanor.sudian.ui.home.HomeActivity;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.JsonParseUtil;
import com.ellanor.sudian.util.PushUtil;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 */
public class NysoIntentService extends GTIntentService {
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        String s = new String(payload);
        // Getui pass-through payloads are JSON decoded into PushDataBean with the platform default
        // charset; on a parse failure or null result neither the notification nor the
        // broadcast happens.
        PushDataBean bean;
        try {
            bean = JsonParseUtil.gson3.fromJson(s, PushDataBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (bean == null) {
            return;
        }
        // The notification is posted before the broadcast. showNotice catches its own exceptions,
        // so a failure there does not stop the HOME_MESSAGE_DOT check.
        showNotice(context, bean);

        // 控制台透传消息 gotype=14 站内信的话
        if (!BBCUtil.isEmpty(bean.getUrl()) && "14".equals(BBCUtil.getUrlParma(bean.getUrl(), "gotype"))) {
            Intent intent1 = new Intent("HOME_MESSAGE_DOT");
            intent1.setFlags(32);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);
        }
    }

    /**
     * On Android O and later, showNotice posts to this channel id and creates the channel under
     * PUSH_CHANNEL_NAME with high importance.
     */
    public static final String PUSH_CHANNEL_ID = "PUSH_NOTIFY_ID_sudian";
    public static final String PUSH_CHANNEL_NAME = "素店通知";
    /**
     * Incremented before each PendingIntent is made, so the first notification in a process uses
     * request code 1, the next 2, and so on. Because it is static, the count carries across
     * service instances in the same process.
     */
    private static int requestCode;

    /**
     * 自定义消息通知
     *
     * @param context
     * @param bean
     */
    public static void showNotice(Context context, final PushDataBean bean) {
        try {
            Intent intent = new Intent();
            // Without a url the Intent carries no pushUrl extra, so tapping the notification just
            // opens the target activity.
            if (!BBCUtil.isEmpty(bean.getUrl())) {
                intent.putExtra("pushUrl", bean.getUrl());
            }
            // When BBCUtil.isAlive reports true, a tap goes to HomeActivity; otherwise it goes to
            // SplashActivity. Both branches set FLAG_ACTIVITY_NEW_TASK.
            if (BBCUtil.isAlive(context)) {
                intent.setClass(context, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent.setClass(context, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            final NotificationManager nm = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            final Notification.Builder builder = new Notification.Builder(context);
            builder.setContentText(bean.getMsg());
            builder.setContentTitle(bean.getMsgTitle());
            builder.setTicker(bean.getMsgTitle());
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setSmallIcon(R.mipmap.push_small);
            builder.setAutoCancel(true);
            // setChannelId exists only from API 26, hence the version check. On older versions the
            // builder has no channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(PUSH_CHANNEL_ID);
            }
            builder.setWhen(System.currentTimeMillis());
            // Each notification gets its own request code so FLAG_CANCEL_CURRENT does not cancel
            // the pending intent of older notifications.
            builder.setContentIntent(PendingIntent.getActivity(context, ++requestCode,
                    intent, PendingIntent.FLAG_CANCEL_CURRENT));

            // This prebuilt notification is posted only when there is no image url. The Glide path
            // builds again after adding the large icon.
            final Notification notification = builder.build();

            // The channel only has to exist before notify, so creating it after build is enough.
            // Re-creating an existing channel id keeps the importance the channel already has.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(PUSH_CHANNEL_ID,
                        PUSH_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                if (nm != null) {
                    nm.createNotificationChannel(channel);
                }
            }
            // With an image url, posting waits for Glide's onResourceReady. That callback rebuilds
            // from the same builder with the bitmap as the large icon and takes its id from
            // SuDianApp.receiveId at that moment.
            if (!BBCUtil.isEmpty(bean.getImgUrl())) {
                GlideUtil.getInstance().loadImageToBitmap(context, bean.getImgUrl(), new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        builder.setLargeIcon(resource);
                        nm.notify(SuDianApp.receiveId++, builder.build());
                    }
                });
            } else {
                // receiveId is post-incremented, so this call uses the current value and leaves
                // the next value for the following notification. Distinct ids keep earlier
                // notifications from being replaced.
                nm.notify(SuDianApp.receiveId++, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The client id is uploaded under the channel tag "others" with no empty check.
     */
    public void onReceiveClientId(Context context, String s) {
        LogUtil.e("0.0", "个推onReceiveClientId -> clientid = " + s);
        //服务端上传token
        PushUtil.updateChannelId(context, s, "others");
    }

    /**
     * 空实现
     *
     * @param context
     * @param msg
     */
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    public void onReceiveOnlineState(Context context, boolean b) {
    }

    /**
     * 空实现
     *
     * @param context
     * @param msg
     */
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }

    /**
     * 空实现
     *
     * @param context
     * @param msg
     */
    public void onReceiveCommandResult(Context context, GTCmdMessage msg) {
    }

}
