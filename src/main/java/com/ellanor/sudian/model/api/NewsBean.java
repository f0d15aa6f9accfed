/*
 * Summarizes one category in the message center: its type code, category name, latest message
 * text, time, icon and read flag, all stored as given.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 消息中心分类
 */
public class NewsBean implements Serializable {

    /**
     * Raw int code; only 5 is documented, and nothing here maps other values.
     */
    private int type;//消息类型 5:客服
    private String titleTemp;//分类名
    private String title;//最新一条消息
    /**
     * The time is already text, so no formatting happens here; readStatus defaults to false when
     * unset.
     */
    private String createTimeTemp;//时间
    private String imgUrl;//图标
    private boolean readStatus;//已读

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitleTemp() {
        return titleTemp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTimeTemp() {
        return createTimeTemp;
    }

    public void setCreateTimeTemp(String createTimeTemp) {
        this.createTimeTemp = createTimeTemp;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isReadStatus() {
        return readStatus;
    }

    public void setReadStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }
}
