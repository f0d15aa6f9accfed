/*
 * Stand-in for Umeng share's com.umeng.socialize.bean.SHARE_MEDIA (Umeng is not served).
 * The share and sign-in platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
