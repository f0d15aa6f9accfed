/*
 * Stand-in for Meizu push's com.meizu.cloud.pushsdk.notification.PushNotificationBuilder (Meizu
 * push is not served). How a pushed notification is shown: its status bar icon; nothing is shown here.
 */
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {

    public void setmStatusbarIcon(int statusbarIcon) {
    }
}
