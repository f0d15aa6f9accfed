/*
 * Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent (Umeng is not served).
 * Analytics service: the settings are kept, events go nowhere (there is no Umeng server here).
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    private static EScenarioType scenarioType;
    private static boolean encrypt;
    private static boolean catchUncaughtExceptions = true;

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        scenarioType = type;
    }

    public static void enableEncrypt(boolean enable) {
        encrypt = enable;
    }

    public static void setCatchUncaughtExceptions(boolean enable) {
        catchUncaughtExceptions = enable;
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
