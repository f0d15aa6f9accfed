/*
 * Stand-in for Xiaomi push's com.xiaomi.mipush.sdk.PushMessageReceiver (Xiaomi push is not
 * served). Base of the app's XMPushRevicer. With no Xiaomi push service here, a message reaches
 * the receiver as an Intent (sent to it, or handed to onReceive): its action says which
 * callback gets it, and EXTRA_MESSAGE holds the MiPushMessage or MiPushCommandMessage
 * (EXTRA_PERMISSIONS the String[] for ACTION_REQUIRE_PERMISSIONS).
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Runs the matching callback at once, on the thread that delivers the broadcast, while the Xiaomi
 * SDK's receiver hands the intent to a service of its own. An unknown action is ignored, and a
 * missing extra reaches the callback as null.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_PASS_THROUGH_MESSAGE = "com.xiaomi.mipush.PASS_THROUGH_MESSAGE";
    public static final String ACTION_NOTIFICATION_ARRIVED = "com.xiaomi.mipush.NOTIFICATION_ARRIVED";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.xiaomi.mipush.NOTIFICATION_CLICKED";
    public static final String ACTION_COMMAND_RESULT = "com.xiaomi.mipush.COMMAND_RESULT";
    public static final String ACTION_REGISTER_RESULT = "com.xiaomi.mipush.REGISTER_RESULT";
    public static final String ACTION_REQUIRE_PERMISSIONS = "com.xiaomi.mipush.REQUIRE_PERMISSIONS";
    public static final String EXTRA_MESSAGE = "key_message";
    public static final String EXTRA_PERMISSIONS = "key_permissions";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_PASS_THROUGH_MESSAGE.equals(action)) {
            onReceivePassThroughMessage(context, (MiPushMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
        } else if (ACTION_NOTIFICATION_ARRIVED.equals(action)) {
            onNotificationMessageArrived(context, (MiPushMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
        } else if (ACTION_NOTIFICATION_CLICKED.equals(action)) {
            onNotificationMessageClicked(context, (MiPushMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
        } else if (ACTION_COMMAND_RESULT.equals(action)) {
            onCommandResult(context, (MiPushCommandMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
        } else if (ACTION_REGISTER_RESULT.equals(action)) {
            onReceiveRegisterResult(context, (MiPushCommandMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
        } else if (ACTION_REQUIRE_PERMISSIONS.equals(action)) {
            onRequirePermissions(context, intent.getStringArrayExtra(EXTRA_PERMISSIONS));
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onRequirePermissions(Context context, String[] permissions) {
    }
}
