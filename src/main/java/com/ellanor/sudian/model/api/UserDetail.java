/*
 * A lighter user summary with an id, a nickname, an avatar and its pendant, sex, two invite code
 * fields and a live flag. The id, nickname, avatar, sex and inviteCode can be set, while the
 * pendant, randomCode and live flag are read-only.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 用户
 */
public class UserDetail implements Serializable {

    private String userId;//用户id
    private String nickName;//昵称
    private String headUrl;//头像
    private String usedPendantUrl;//头像挂件
    private int sex;//性别
    /**
     * randomCode and inviteCode are separate fields with no link between them, and only inviteCode
     * can be changed here.
     */
    private String randomCode;//邀请码
    private String inviteCode;//邀请码
    /**
     * Defaults to false when absent.
     */
    private boolean ifLiveing;//直播中

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getUsedPendantUrl() {
        return usedPendantUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getRandomCode() {
        return randomCode;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public boolean isIfLiveing() {
        return ifLiveing;
    }
}
