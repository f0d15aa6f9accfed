/*
 * Read-only holder for a WeChat nickname and avatar URL; with no setters, its fields are filled
 * only by reflection-based parsing.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 微信信息
 */
public class WxInfoBean implements Serializable {

    private String nickname;//昵称
    private String photoUrl;//头像

    public String getNickname() {
        return nickname;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
