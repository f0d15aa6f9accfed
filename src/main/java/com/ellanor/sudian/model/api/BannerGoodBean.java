/*
 * Holds a banner image, the link it opens and two separate GoodBean lists.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.List;

/**
 * banner图加商品
 */
public class BannerGoodBean implements Serializable {

    private String bannerImgUrl;//banner图
    private String adrUrl;//banner跳转链接
    /**
     * goodBeanList and goodsList are independent fields with their own accessors; setting one
     * leaves the other unchanged, so a reader must use whichever list the producer filled and
     * treat the other as possibly null.
     */
    private List<GoodBean> goodBeanList;
    private List<GoodBean> goodsList;

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public String getAdrUrl() {
        return adrUrl;
    }

    public void setAdrUrl(String adrUrl) {
        this.adrUrl = adrUrl;
    }

    public List<GoodBean> getGoodBeanList() {
        return goodBeanList;
    }

    public void setGoodBeanList(List<GoodBean> goodBeanList) {
        this.goodBeanList = goodBeanList;
    }

    public List<GoodBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodBean> goodsList) {
        this.goodsList = goodsList;
    }
}
