/*
 * Holds the four strings that style the home page's big promotion: two images, a background colour
 * and an entry text colour, each readable and writable.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 首页大促背景
 */
public class HomeBigActBean implements Serializable {

    private String topImgStr;//顶部图
    private String bigImgStr;//中间大图
    /**
     * Colours are kept as raw strings; no parsing or format check happens here, so a malformed
     * value passes through unchanged.
     */
    private String bottomColorStr;//底色
    private String fourSizeColor;//入口文字颜色

    public String getTopImgStr() {
        return topImgStr;
    }

    public void setTopImgStr(String topImgStr) {
        this.topImgStr = topImgStr;
    }

    public String getBigImgStr() {
        return bigImgStr;
    }

    public void setBigImgStr(String bigImgStr) {
        this.bigImgStr = bigImgStr;
    }

    public String getBottomColorStr() {
        return bottomColorStr;
    }

    public void setBottomColorStr(String bottomColorStr) {
        this.bottomColorStr = bottomColorStr;
    }

    public String getFourSizeColor() {
        return fourSizeColor;
    }

    public void setFourSizeColor(String fourSizeColor) {
        this.fourSizeColor = fourSizeColor;
    }
}
