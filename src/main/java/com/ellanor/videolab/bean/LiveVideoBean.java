/*
 * Describes one live broadcast for display: cover, host details, state, start time, the goods on
 * sale, a LiveDetial value and the play address. Because it holds a list of GoodBean and a
 * LiveDetial, serializing a LiveVideoBean carries those along. Every element type must itself be
 * Serializable for that to succeed.
 */
package com.ellanor.videolab.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 直播
 */
public class LiveVideoBean implements Serializable {

    private String id;//直播id
    private String title;//标题
    private String description;//描述
    private String imgUrl;//封面
    private String heardUrl;//主播头像
    private String nickName;//主播昵称
    private String usedPendantUrl;//头像挂件
    private int state;//4:直播中 0:回放 2:预告
    /**
     * startTime counts seconds, so it must be multiplied by 1000 before use with millisecond APIs;
     * for example, 90 becomes 90000 ms.
     */
    private long startTime;//开始时间(秒)
    private List<GoodBean> liveGoods;//直播商品
    private LiveDetial userLiveDetail;//直播数据
    private String userId;//主播id
    private String playUrl;//播放地址(加密)

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getHeardUrl() {
        return heardUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUsedPendantUrl() {
        return usedPendantUrl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Returns the stored list itself, so changes made through the result alter this bean. It is
     * null if never filled.
     */
    public List<GoodBean> getLiveGoods() {
        return liveGoods;
    }

    public LiveDetial getUserLiveDetail() {
        return userLiveDetail;
    }

    public void setUserLiveDetail(LiveDetial userLiveDetail) {
        this.userLiveDetail = userLiveDetail;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPlayUrl() {
        return playUrl;
    }
}
