/*
 * Thin wrappers over the app's default SharedPreferences for string, int and boolean values; each
 * call fetches the store again.
 */
package com.example.test.andlang.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * SharedPreferences存取(应用默认的SharedPreferences，和MMKVUtil是同一个存储)
 */
public class PreferencesUtil {

    private static SharedPreferences getSp(Context context) {
        // Taking the application context means that any Activity or Service context passed in
        // reaches the same default store.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the new value.
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * 没有时返回空串
     */
    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        // A missing key returns 0, so callers cannot tell a stored 0 from an absent key.
        return getSp(context).getInt(key, 0);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }
}
