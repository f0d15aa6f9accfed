/*
 * Describes one image in a themed group: its theme id, title, image address, link and the image's
 * width and height.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 专题组里的一张图
 */
public class ActivityitemitemBean implements Serializable {

    private long themeId;//专题id
    private String title;//标题
    private String imgUrl;//图片
    private String adrUrl;//跳转链接
    /**
     * Width and height are floats that default to 0; their ratio gives the image shape, e.g. width
     * 750 and height 300 give 300 / 750 = 0.4, so a width of 0 must be handled before dividing.
     */
    private float width;//图片宽
    private float height;//图片高

    public long getThemeId() {
        return themeId;
    }

    public void setThemeId(long themeId) {
        this.themeId = themeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAdrUrl() {
        return adrUrl;
    }

    public void setAdrUrl(String adrUrl) {
        this.adrUrl = adrUrl;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
