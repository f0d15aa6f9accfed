/*
 * Gathers what a share action needs: title, description, images and a link, plus a mini-program id
 * and path and a command. The type field picks which of these a sharer uses. With type 3 the
 * mini-program fields apply; other type values are not described here.
 */
package com.ellanor.videolab.bean;

import java.io.Serializable;

/**
 * 分享
 */
public class ShareBean implements Serializable {

    private int type;//3:小程序
    private String title;
    private String des;
    private String imgUrl;
    private String shareImgUrl;//分享图
    private String linkUrl;//分享链接
    private String minAppId;//小程序id
    private String minPath;//小程序路径
    /**
     * Unlike the other fields, command has a getter but no setter here, so code that builds a
     * ShareBean by hand cannot set it.
     */
    private String command;//口令

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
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

    public String getCommand() {
        return command;
    }
}
