/*
 * Describes one member of a group buy: avatar address, nickname, join time as ready-made text and
 * whether this member is the leader; only the nickname can be changed from outside.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 参团用户
 */
public class GroupUser implements Serializable {

    private String heardUrl;//头像
    private String nickName;
    private String payTimeStr;//参团时间
    private boolean firstGroup;//团长

    public String getHeardUrl() {
        return heardUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPayTimeStr() {
        return payTimeStr;
    }

    public boolean isFirstGroup() {
        return firstGroup;
    }
}
