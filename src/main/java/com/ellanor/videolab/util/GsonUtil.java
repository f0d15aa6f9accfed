/*
 * Lazily creates one shared Gson on the first call; because the getter is synchronized, concurrent
 * first calls cannot build two instances.
 */
package com.ellanor.videolab.util;

import com.google.gson.Gson;

/**
 * 全局共用一个Gson实例
 */
public class GsonUtil {
    private static Gson gson;

    private GsonUtil() {
    }

    public static synchronized Gson getInstance() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
}
