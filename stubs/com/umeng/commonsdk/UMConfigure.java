/*
 * Stand-in for Umeng's com.umeng.commonsdk.UMConfigure (Umeng is not served).
 * Keeps the device type and push secret given to init; nothing is sent anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static int deviceType;
    private static String pushSecret;

    public static void init(Context context, int type, String secret) {
        deviceType = type;
        pushSecret = secret;
    }
}
