/*
 * Gathers what a goods or gift-pack detail view needs: the goods itself, optional group-buy data,
 * its specifications, four image lists, info URLs, a coupon amount, a member flag and a postage
 * tip. Only skuId, bannerImgs and couponAmount have setters, and all other parts are read-only
 * once deserialized. Serializing a Product also serializes every non-null nested object and list
 * element, so those types must be serializable as well.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.List;

/**
 * 商品/礼包详情 (/goods/queryDetail)
 */
public class Product implements Serializable {

    private GoodBean goodsDetail;//商品信息
    private Group groupGoodsDetailDto;//拼团信息
    /**
     * A long that reads 0 when absent, which looks the same as an explicit 0. It is kept apart
     * from specificationList, and nothing here reconciles the two.
     */
    private long skuId;//默认规格id(无规格列表时)
    private List<GoodSku> specificationList;//规格
    private List<NewsBean> bannerImgs;//轮播图
    private List<NewsBean> videoImgs;//视频封面
    private List<NewsBean> detailImgs;//详情图
    private List<NewsBean> naturalImgs;//资质图
    private String buyInfoImgUrl;//购买须知图
    private String aptitudeWeexUrl;//资质页面
    /**
     * A double, so adding it to other amounts carries floating-point rounding.
     */
    private double couponAmount;//返券金额
    /**
     * An int flag, not a boolean, and it reads 0 when absent.
     */
    private int ifUserRealVip;//1:会员
    private PostTipBean goodsPostageDTO;//运费提示

    public GoodBean getGoodsDetail() {
        return goodsDetail;
    }

    public Group getGroupGoodsDetailDto() {
        return groupGoodsDetailDto;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public List<GoodSku> getSpecificationList() {
        return specificationList;
    }

    public List<NewsBean> getBannerImgs() {
        return bannerImgs;
    }

    public void setBannerImgs(List<NewsBean> bannerImgs) {
        this.bannerImgs = bannerImgs;
    }

    public List<NewsBean> getVideoImgs() {
        return videoImgs;
    }

    public List<NewsBean> getDetailImgs() {
        return detailImgs;
    }

    public List<NewsBean> getNaturalImgs() {
        return naturalImgs;
    }

    public String getBuyInfoImgUrl() {
        return buyInfoImgUrl;
    }

    public String getAptitudeWeexUrl() {
        return aptitudeWeexUrl;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public int getIfUserRealVip() {
        return ifUserRealVip;
    }

    public PostTipBean getGoodsPostageDTO() {
        return goodsPostageDTO;
    }
}
