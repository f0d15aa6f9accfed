/*
 * Stand-in for Qiyu customer service's com.qiyukf.unicorn.api.UICustomization (Qiyu is not
 * served).
 */
package com.qiyukf.unicorn.api;

public class UICustomization {
    public String rightAvatar;
}
