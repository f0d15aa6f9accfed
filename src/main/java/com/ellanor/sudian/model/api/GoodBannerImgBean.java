/*
 * Holds a product's banner image address and top image address; only the banner has a setter, so
 * the top image is read-only here.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 商品banner图
 */
public class GoodBannerImgBean implements Serializable {

    private String bannerImgUrl;//banner图
    private String topImgUrl;//顶部图

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public String getTopImgUrl() {
        return topImgUrl;
    }
}
