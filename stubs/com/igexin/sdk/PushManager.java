/*
 * Stand-in for Getui push's com.igexin.sdk.PushManager (Getui is not served).
 * Push service: it keeps the push service and the intent service the app registers; with no
 * Getui server here no client id or message is ever delivered to them.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

public class PushManager {
    private static PushManager instance;

    private Class<? extends Service> userServiceClass;
    private Class<? extends GTIntentService> intentServiceClass;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void initialize(Context context, Class<? extends Service> userServiceClass) {
        this.userServiceClass = userServiceClass;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        this.intentServiceClass = intentServiceClass;
    }
}
