package com.example.test.andlang.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 键值存储。腾讯MMKV要加载native库，这里用SharedPreferences存：
 * changeMMKV(Context)选定存储(应用默认的SharedPreferences，和PreferencesUtil是同一个)，之后才能存取
 */
public class MMKVUtil {

    private static SharedPreferences sp;

    public static void changeMMKV(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * 没有时返回空串；和MMKV一样，存的是其他类型时不报错，按文本返回
     */
    public static String getString(String key) {
        Object value = sp.getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
