/*
 * Stand-in for OPPO push's com.coloros.mcssdk.PushManager (OPPO push is not served).
 * Push service: OPPO push works only where the ColorOS push service app (com.coloros.mcs) is
 * installed; with no OPPO push server here, registering gets no answer.
 */
package com.coloros.mcssdk;

import android.content.Context;
import android.content.pm.PackageManager;

public class PushManager {
    private static final String MCS_PACKAGE = "com.coloros.mcs";

    private static PushManager instance;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public static boolean isSupportPush(Context context) {
        try {
            context.getPackageManager().getPackageInfo(MCS_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void register(Context context, String appKey, String appSecret) {
    }
}
