/*
 * Stand-in for Huawei's HMS agent com.huawei.android.hms.agent.HMSAgent (HMS is not served).
 * Push service: HMS (the Huawei mobile services app) is not on this device, so init answers
 * false and every call answers its handler with NO_HMS.
 */
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetPushStateHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public class HMSAgent {
    // the result code of a call when HMS is not available
    private static final int NO_HMS = -1;

    public static boolean init(Application app) {
        return false;
    }

    public static void connect(Activity activity, ConnectHandler callback) {
        if (callback != null) {
            callback.onConnect(NO_HMS);
        }
    }

    public static class Push {

        public static void getToken(GetTokenHandler handler) {
            if (handler != null) {
                handler.onResult(NO_HMS);
            }
        }

        public static void getPushState(GetPushStateHandler handler) {
            if (handler != null) {
                handler.onResult(NO_HMS);
            }
        }
    }
}
