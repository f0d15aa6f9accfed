/*
 * Thin wrappers over Android Base64 with NO_WRAP, so encoded output never contains line breaks.
 */
package com.ellanor.sudian.util;

import android.util.Base64;

/**
 * Base64编解码(不换行)
 */
public class Base64Util {

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.NO_WRAP);
    }
}
