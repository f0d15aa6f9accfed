/*
 * One cell in a media grid for publishing material. A new object has type 0, which is the
 * add-button code, until setType changes it. imgUrl and videoUrl are independent fields, and both
 * start as null.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 发布素材的图片/视频
 */
public class ScImageBean implements Serializable {

    private int type;//0:添加按钮 1:图片 2:视频
    private String imgUrl;//图片
    private String videoUrl;//视频

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
