/*
 * Stand-in for Meizu push's com.meizu.cloud.pushsdk.MzPushMessageReceiver (Meizu push is not
 * served). Base of the app's MZPushRevicer. With no Meizu push service here, a message reaches
 * the receiver as an Intent (sent to it, or handed to onReceive) whose action says which
 * callback gets it; EXTRA_MESSAGE holds the payload: the text for ACTION_MESSAGE, an
 * MzPushMessage for the notification actions (an arriving notification first lets
 * onUpdateNotificationBuilder set up its builder), the status object for the status actions.
 */
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE = "com.meizu.flyme.push.intent.MESSAGE";
    public static final String ACTION_NOTIFICATION_ARRIVED = "com.meizu.flyme.push.intent.NOTIFICATION_ARRIVED";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.meizu.flyme.push.intent.NOTIFICATION_CLICKED";
    public static final String ACTION_NOTIFICATION_DELETED = "com.meizu.flyme.push.intent.NOTIFICATION_DELETED";
    public static final String ACTION_PUSH_STATUS = "com.meizu.flyme.push.intent.PUSH_STATUS";
    public static final String ACTION_REGISTER_STATUS = "com.meizu.flyme.push.intent.REGISTER_STATUS";
    public static final String ACTION_UNREGISTER_STATUS = "com.meizu.flyme.push.intent.UNREGISTER_STATUS";
    public static final String ACTION_SUB_TAGS_STATUS = "com.meizu.flyme.push.intent.SUB_TAGS_STATUS";
    public static final String ACTION_SUB_ALIAS_STATUS = "com.meizu.flyme.push.intent.SUB_ALIAS_STATUS";
    public static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_MESSAGE.equals(action)) {
            onMessage(context, intent.getStringExtra(EXTRA_MESSAGE));
        } else if (ACTION_NOTIFICATION_ARRIVED.equals(action)) {
            // The builder is made fresh for each arriving notification, dropped after this call,
            // and its one setter stores nothing, so nothing an override sets on it has any effect
            // here, unlike the SDK, which shows the notification using the builder it hands out.
            onUpdateNotificationBuilder(new PushNotificationBuilder());
            onNotificationArrived(context, (MzPushMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
        } else if (ACTION_NOTIFICATION_CLICKED.equals(action)) {
            onNotificationClicked(context, (MzPushMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
        } else if (ACTION_NOTIFICATION_DELETED.equals(action)) {
            onNotificationDeleted(context, (MzPushMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
        } else if (ACTION_PUSH_STATUS.equals(action)) {
            onPushStatus(context, (PushSwitchStatus) intent.getSerializableExtra(EXTRA_MESSAGE));
        } else if (ACTION_REGISTER_STATUS.equals(action)) {
            onRegisterStatus(context, (RegisterStatus) intent.getSerializableExtra(EXTRA_MESSAGE));
        } else if (ACTION_UNREGISTER_STATUS.equals(action)) {
            onUnRegisterStatus(context, (UnRegisterStatus) intent.getSerializableExtra(EXTRA_MESSAGE));
        } else if (ACTION_SUB_TAGS_STATUS.equals(action)) {
            onSubTagsStatus(context, (SubTagsStatus) intent.getSerializableExtra(EXTRA_MESSAGE));
        } else if (ACTION_SUB_ALIAS_STATUS.equals(action)) {
            onSubAliasStatus(context, (SubAliasStatus) intent.getSerializableExtra(EXTRA_MESSAGE));
        }
    }

    @Deprecated
    public void onRegister(Context context, String pushId) {
    }

    public void onMessage(Context context, String message) {
    }

    @Deprecated
    public void onUnRegister(Context context, boolean status) {
    }

    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
    }

    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
    }

    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
    }

    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
    }

    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
    }

    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
    }

    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
    }

    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
    }

    public void onNotificationDeleted(Context context, MzPushMessage mzPushMessage) {
    }
}
