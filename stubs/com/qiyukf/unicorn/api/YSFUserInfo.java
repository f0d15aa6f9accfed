/*
 * Stand-in for Qiyu customer service's com.qiyukf.unicorn.api.YSFUserInfo (Qiyu is not served).
 * The user's id and a JSON list of the user's data.
 */
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
