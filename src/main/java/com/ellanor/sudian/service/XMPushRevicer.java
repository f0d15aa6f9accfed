/*
 * Receives Xiaomi push callbacks in a broadcast receiver and turns them into app actions. The
 * registration result uploads the reg id with the channel tag "xiaomi". An arrived notification
 * whose url extra has gotype 14 raises HOME_MESSAGE_DOT. A clicked notification's url goes to the
 * running app as HOME_JUMP or opens SplashActivity. The m-prefixed fields record the last topic,
 * alias, account, reg id and accept-time window that the callbacks report. When the SDK asks for
 * permissions, XIAOMIPermissionActivity is launched with them.
 */
package com.ellanor.sudian.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.example.test.andlang.util.LogUtil;
import com.example.test.langpush.XIAOMIPermissionActivity;
import com.ellanor.sudian.ui.SplashActivity;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.PushUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

/**
 *  小米推送消息接收广播器
 */
public class XMPushRevicer extends PushMessageReceiver {


    /**
     * These hold the last values reported to this receiver instance. Each is overwritten by the
     * next matching message or successful command.
     */
    private String mRegId;
    private String mAlias;
    private String mAccount;
    private String mTopic;
    private String mStartTime;
    private String mEndTime;



    @Override
    /**
     * 在此方法中，主要是对pushSDK中传递过来的透传消息，在应用做一层转发，收到消息后根据业务逻辑来判断，做相应的操作。
     */
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        LogUtil.d("0.0", "onReceivePassThroughMessage is called. " + message.toString());
        // Topic takes precedence: a message with both a topic and an alias updates only mTopic.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }




    @Override
    /**
     * 在此方法中，主要是对pushSDK中传递过来的通知消息，在应用做一层转发，收到消息后根据业务逻辑来判断，做相应的操作。
     * 比如获取extra字段，做相关业务逻辑。
     */
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        LogUtil.d("0.0", "onNotificationMessageClicked is called. " + message.toString());
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
        try {
            Map<String, String> extra = message.getExtra();
            // Only the url extra is used. A message without extras, or with an empty url, ends
            // here and nothing is opened.
            if(extra==null){
                return;
            }
            String pushUrl = extra.get("url");
            if (BBCUtil.isEmpty(pushUrl))
                return;
            // This routes the same way as the Meizu click handler. A running app gets HOME_JUMP
            // locally; otherwise SplashActivity starts in a new task with pushUrl.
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
    /**
     * 在此方法中，主要是对pushSDK中传递过来的通知消息，在应用做一层转发，收到消息后根据业务逻辑来判断，做相应的操作。
     * 比如获取extra字段，做相关业务逻辑。
     */
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        LogUtil.d("0.0", "onNotificationMessageArrived is called. " + message.toString());
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
        try {
            Map<String, String> extra = message.getExtra();
            if(extra==null){
                return;
            }
            // Unlike a click, arrival never opens anything. It only signals HOME_MESSAGE_DOT when
            // the url's gotype parameter is 14.
            String pushUrl = extra.get("url");
            if (BBCUtil.isEmpty(pushUrl)) {
                return;
            } else {
                // 控制台透传消息 gotype=14 站内信的话
                if ("14".equals(BBCUtil.getUrlParma(pushUrl, "gotype"))) {
                    Intent intent1 = new Intent("HOME_MESSAGE_DOT");
                    intent1.setFlags(32);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);
                }
            }
        } catch (Exception e) {

        }
    }



    /**
     * 在此方法中，主要是用来通知用户，每次操作的状态。
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        LogUtil.d("0.0", "onCommandResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A missing or short argument list gives null instead of throwing. For example, a
        // one-element list sets cmdArg1 and leaves cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Each branch updates state only when the result code is 0, and unlisted commands are
        // ignored. Nothing is uploaded here; the reg id upload happens in onReceiveRegisterResult.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0) {
                mRegId = cmdArg1;
                LogUtil.e("0.0","onCommandResultRegId：" + mRegId);
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                mAlias = cmdArg1;
                LogUtil.e("0.0","Alias：" + mAlias);
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                mAlias = cmdArg1;
                LogUtil.e("0.0","Alias：" + mAlias);
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0) {
                mAccount = cmdArg1;
                LogUtil.e("0.0","Account：" + mAccount);
            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0) {
                mAccount = cmdArg1;
                LogUtil.e("0.0","Account：" + mAccount);
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                mTopic = cmdArg1;
                LogUtil.e("0.0","Topic：" + mTopic);
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                mTopic = cmdArg1;
                LogUtil.e("0.0","Topic：" + mTopic);
            }
        } else if ("accept-time".equals(command)) {
            // accept-time reports two arguments, stored as the start and end of the window exactly
            // as given.
            if (message.getResultCode() == 0) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
                LogUtil.e("0.0","StartTime：" + mStartTime);
                LogUtil.e("0.0","EndTime：" + mEndTime);
            }
        }
    }

    @Override
    /**
     * 在此方法中，主要是用来通知用户，每次操作的状态。
     */
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        LogUtil.d("0.0", "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String log;
        // Only a successful register command reaches the upload. Other commands delivered to this
        // callback are ignored.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0) {
                mRegId = cmdArg1;
                log = "小米推送RegId " + cmdArg1;
                LogUtil.e("0.0",log);
                //上传regid
                PushUtil.updateChannelId(context,mRegId,"xiaomi");
            }
        }
    }

    /*
     *获取权限
     */
    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        // The parent handler runs first, and then the app shows its own permission screen.
        super.onRequirePermissions(context, permissions);
        LogUtil.d("0.0", "onRequirePermissions is called. " + "need permission" + arrayToString(permissions));

        // Runtime permissions exist only from API 23 and apply only when the app targets 23 or
        // higher, so the activity is launched only in that case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            intent.putExtra("permissions", permissions);
            // The component combines this app's package name with the activity's class name, so
            // the activity is resolved inside this app.
            intent.setComponent(new ComponentName(context.getPackageName(), XIAOMIPermissionActivity.class.getCanonicalName()));
            // NEW_TASK is needed to start an activity from a receiver context.
            // EXCLUDE_FROM_RECENTS keeps the permission screen out of the recent tasks list.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
        }
    }

    /*
     * arrayToString()方法，用来将该数组转换成一个字符串。
     */
    public String arrayToString(String[] permissions) {
        // Builds a space-separated list with a leading and a trailing space. For example,
        // {"a","b"} gives " a b ", an empty array gives " ", and a null array throws.
        String result = " ";
        for (int i = 0, len = permissions.length; i < len; i++) {
            result += permissions[i] + " ";
        }
        return result;
    }
}
