/*
 * Gathers custom permission name strings as constants in a nested permission class, so other code
 * can refer to each permission through a field instead of repeating its text.
 */
package com.ellanor.sudian;

/** Permissions required by push services. */
public final class Manifest {
    public final static class permission {
        public static final String MIPUSH_RECEIVE = "com.ellanor.sudian.permission.MIPUSH_RECEIVE";
        public static final String C2D_MESSAGE = "com.ellanor.sudian.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.ellanor.sudian.push.permission.MESSAGE";
        public static final String sudian = "getui.permission.GetuiService.com.nyso.sudian";
    }
}
