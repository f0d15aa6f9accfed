/*
 * Stand-in for Xiaomi push's com.xiaomi.mipush.sdk.MiPushClient (Xiaomi push is not served).
 * Push service: with no Xiaomi push server here, registering gets no answer (no register
 * result reaches the receiver).
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
