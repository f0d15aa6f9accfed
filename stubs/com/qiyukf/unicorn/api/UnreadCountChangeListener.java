/*
 * Stand-in for Qiyu customer service's com.qiyukf.unicorn.api.UnreadCountChangeListener (Qiyu is
 * not served).
 */
package com.qiyukf.unicorn.api;

public interface UnreadCountChangeListener {

    void onUnreadCountChange(int count);
}
