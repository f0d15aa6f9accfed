/*
 * Stand-in for Qiyu customer service's com.qiyukf.unicorn.api.YSFOptions (Qiyu is not served).
 */
package com.qiyukf.unicorn.api;

public class YSFOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public OnMessageItemClickListener onMessageItemClickListener;
    public UICustomization uiCustomization;
}
