/*
 * Controls a top notice through an int show flag that reads 0 when absent, plus an image URL and a
 * link URL. Only the link has a setter.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 结算页顶部通知
 */
public class TopNotifyBean implements Serializable {

    private int ifShow;//1:显示
    private String picUrl;//图片
    private String linkUrl;//链接

    public int getIfShow() {
        return ifShow;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
