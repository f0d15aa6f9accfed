/*
 * Stand-in for Qiyu customer service's com.qiyukf.unicorn.api.Unicorn (Qiyu is not served).
 * Chat service: with no Qiyu server here no message ever arrives, so the unread count stays 0
 * and no listener is told of it, and the chat screen that openServiceActivity would open is not here.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {
    /**
     * Always true here, with nothing set up; Qiyu's init returns whether it succeeded.
     */
    public static boolean init(Context context, String key, YSFOptions ysfOptions, UnicornImageLoader loader) {
        return true;
    }

    public static void updateOptions(YSFOptions ysfOptions) {
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        return true;
    }

    public static void logout() {
    }

    public static int getUnreadCount() {
        return 0;
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }
}
