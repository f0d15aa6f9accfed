/*
 * Exposes strings supplied by the native library bbcshop, which the static block loads when the
 * class is first used; if loading fails, the first access throws instead of returning values.
 */
package com.ellanor.sudian.util;

public class NativeHelper {
    static {
        System.loadLibrary("bbcshop");
    }

    public static native String getDesKey();

    public static native String getUDAPPID();

    public static native String getUDAPPKEY();

    public static native String getQQAPPID();

    public static native String getQQAPPKEY();

    public static native String getWXAPPKEY();

    public static native String getWXAPPID();

    public static native String getWBAPPID();

    public static native String getWBSecrt();

    public static native String getQYAPPKEY();

    public static native String getSha1();
}
