/*
 * Represents one chat line in a live room: sender nickname, text, invite code and two integer
 * flags for the sender's role and membership level. Nickname, content and the role flag have
 * setters, so a message can also be built in code, for example a system notice with ifLeader set
 * to -1.
 */
package com.ellanor.videolab.bean;

import java.io.Serializable;

/**
 * 直播间消息
 */
public class LiveVideoMessage implements Serializable {

    private String nickName;//昵称
    private String content;//内容
    private String randomCode;//邀请码
    private int ifLeader;//-1:系统消息 1:主播 2:管理员
    private int ifBillVip;//会员等级

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRandomCode() {
        return randomCode;
    }

    public int getIfLeader() {
        return ifLeader;
    }

    public void setIfLeader(int ifLeader) {
        this.ifLeader = ifLeader;
    }

    public int getIfBillVip() {
        return ifBillVip;
    }
}
