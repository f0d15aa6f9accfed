/*
 * Describes what to share and how: a title, a description, several image URLs, a link, a type
 * code, a mini-program id and path, a profit figure, a flag saying whether sharing exists, and the
 * share text. Every field is mutable except showImgUrl and copywriting, which are read-only.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 分享信息
 */
public class ShareBean implements Serializable {

    private String title;//标题
    private String des;//描述
    private String imgUrl;//缩略图
    private String linkUrl;//链接
    private String shareImgUrl;//分享图
    private String showImgUrl;//展示图
    /**
     * An unset type reads 0, which is not one of the listed codes, so a default object matches
     * none of them.
     */
    private int type;//1:链接 2:分享 3:小程序
    private String minAppId;//小程序id
    private String minPath;//小程序路径
    /**
     * A double, so it carries floating-point rounding when added or shown.
     */
    private double profit;//赚
    /**
     * Defaults to false, so a new or partly filled object reports that there is no share.
     */
    private boolean state;//是否有分享
    private String copywriting;//分享文案

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public String getShowImgUrl() {
        return showImgUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMinAppId() {
        return minAppId;
    }

    public void setMinAppId(String minAppId) {
        this.minAppId = minAppId;
    }

    public String getMinPath() {
        return minPath;
    }

    public void setMinPath(String minPath) {
        this.minPath = minPath;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getCopywriting() {
        return copywriting;
    }
}
