/*
 * Stand-in for Umeng's com.umeng.commonsdk.UMConfigure (Umeng is not served).
 * init takes the device type and push secret; nothing is sent anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int type, String secret) {
    }
}
