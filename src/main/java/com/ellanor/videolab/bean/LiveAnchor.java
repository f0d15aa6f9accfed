/*
 * Serializable holder for a live anchor's profile (avatar, nickname, background image), follow
 * state, like list and counters, plus a few codes and flags. LiveVideoModel carries it, and
 * callers fill and read it through plain getters and setters.
 */
package com.ellanor.videolab.bean;

import java.io.Serializable;
import java.util.List;

public class LiveAnchor implements Serializable {
    private String headUrl;//主播头像
    private String nickName;//主播昵称
    private String heardUrl;//主播背景图
    private String randomCode;
    private boolean ifWatch;//是否关注
    /**
     * Serializing the anchor only succeeds if this list and each LiveVideoBean in it are
     * serializable; the getter hands back this same list, not a copy.
     */
    private List<LiveVideoBean> supList;//点赞用户
    private int supportCount;//点赞数
    private int watchCount;//关注数
    private String inviteCode;
    /**
     * Kept as an int flag rather than a boolean; this class gives no meaning to its values.
     */
    private int ifBillVip;
    /**
     * Under JavaBeans naming, the accessors isManager()/setManager() expose this field as a
     * property called "manager".
     */
    private boolean isManager;
    private String usedPendantUrl;

    public String getUsedPendantUrl() {
        return usedPendantUrl;
    }

    public void setUsedPendantUrl(String usedPendantUrl) {
        this.usedPendantUrl = usedPendantUrl;
    }

    /**
     * The getter and setter names drop the "is" prefix for the property name.
     */
    public boolean isManager() {
        return isManager;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getIfBillVip() {
        return ifBillVip;
    }

    public void setIfBillVip(int ifBillVip) {
        this.ifBillVip = ifBillVip;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeardUrl() {
        return heardUrl;
    }

    public void setHeardUrl(String heardUrl) {
        this.heardUrl = heardUrl;
    }

    public String getRandomCode() {
        return randomCode;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }

    public boolean isIfWatch() {
        return ifWatch;
    }

    public void setIfWatch(boolean ifWatch) {
        this.ifWatch = ifWatch;
    }

    public List<LiveVideoBean> getSupList() {
        return supList;
    }

    public void setSupList(List<LiveVideoBean> supList) {
        this.supList = supList;
    }

    public int getSupportCount() {
        return supportCount;
    }

    public void setSupportCount(int supportCount) {
        this.supportCount = supportCount;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }
}
