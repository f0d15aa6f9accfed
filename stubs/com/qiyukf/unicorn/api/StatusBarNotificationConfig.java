/*
 * Stand-in for Qiyu customer service's com.qiyukf.unicorn.api.StatusBarNotificationConfig (Qiyu
 * is not served). The app uses the defaults.
 */
package com.qiyukf.unicorn.api;

public class StatusBarNotificationConfig {
}
