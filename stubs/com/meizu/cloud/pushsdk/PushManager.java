/*
 * Stand-in for Meizu push's com.meizu.cloud.pushsdk.PushManager (Meizu push is not served).
 * Push service: with no Meizu push server here, registering gets no answer.
 */
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {

    public static void register(Context context, String appId, String appKey) {
    }
}
