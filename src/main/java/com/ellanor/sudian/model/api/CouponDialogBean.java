/*
 * Pairs a numeric coupon id with the full Coupon object; Coupon keeps its own id as a String, so
 * matching the two needs a conversion.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 弹框里的优惠券
 */
public class CouponDialogBean implements Serializable {

    private long couponId;//优惠券id
    private Coupon coupon;

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }
}
