/*
 * Serializable data holder for a topic or campaign entry: its id, title and name, images, jump
 * link, background color and country entry details. Getters return the stored fields as they are,
 * with no parsing or defaults applied.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 专题/活动
 */
public class ActivityBean implements Serializable {

    /**
     * Primitive long, so an unset id reads as 0 rather than null.
     */
    private long id;//专题id
    private String title;//标题
    private String name;//名称
    private String imgUrl;//图片
    private String topImgUrl;//顶部图片
    private String adrUrl;//跳转链接
    /**
     * Kept as a raw string; nothing in this class parses or checks it as a color.
     */
    private String bgColor;//背景色
    private String countryNavIcon;//国家入口图标
    private String countryId;//国家id

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * This class has no setter for topImgUrl, countryNavIcon or countryId, so within it they stay
     * null until assigned by other code.
     */
    public String getTopImgUrl() {
        return topImgUrl;
    }

    public String getAdrUrl() {
        return adrUrl;
    }

    public void setAdrUrl(String adrUrl) {
        this.adrUrl = adrUrl;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getCountryNavIcon() {
        return countryNavIcon;
    }

    public String getCountryId() {
        return countryId;
    }
}
