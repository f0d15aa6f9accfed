/*
 * Holds four image address Strings, one selected and one unselected form for each of two options.
 * Each has a plain getter and setter, and nothing supplies a fallback when a value is unset.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * Serializable, so an instance can be written with Java serialization; all four fields are
 * Strings.
 */
public class SexBean implements Serializable {

    /**
     * 女 - 未选中图片地址
     */
    private String girlUnImg;

    /**
     * 男 - 未选中图片地址
     */
    private String boyUnImg;

    /**
     * 女
     */
    private String girlImg;

    /**
     * 男
     */
    private String boyImg;

    public String getGirlUnImg() {
        return girlUnImg;
    }

    public void setGirlUnImg(String girlUnImg) {
        this.girlUnImg = girlUnImg;
    }

    public String getBoyUnImg() {
        return boyUnImg;
    }

    public void setBoyUnImg(String boyUnImg) {
        this.boyUnImg = boyUnImg;
    }

    /**
     * girlImg and boyImg pair with girlUnImg and boyUnImg, and all four are set independently of
     * one another.
     */
    public String getGirlImg() {
        return girlImg;
    }

    public void setGirlImg(String girlImg) {
        this.girlImg = girlImg;
    }

    public String getBoyImg() {
        return boyImg;
    }

    public void setBoyImg(String boyImg) {
        this.boyImg = boyImg;
    }
}
