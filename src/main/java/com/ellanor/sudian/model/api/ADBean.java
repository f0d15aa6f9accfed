/*
 * Serializable data holder for an ad or popup image, with its jump link and, for the coupon popup
 * case, the coupons to show. Getters and setters read and write the fields directly without
 * checks.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.List;

/**
 * 广告/弹框图
 */
public class ADBean implements Serializable {

    private int flag;//2:优惠券弹框
    private String imgUrl;//图片
    private String linkUrl;//跳转链接
    /**
     * Stays null unless set; the getter hands back the stored list itself.
     */
    private List<CouponDialogBean> couponList;//弹框优惠券

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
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

    public List<CouponDialogBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponDialogBean> couponList) {
        this.couponList = couponList;
    }
}
