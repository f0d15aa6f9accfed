/*
 * Holds one live-room coupon as plain fields with getters. Only amount can be changed through this
 * class. couponCategory decides whether discount is read as an amount taken off or as a discount
 * rate.
 */
package com.ellanor.videolab.bean;

import java.io.Serializable;

/**
 * 直播间优惠券
 */
public class Coupon implements Serializable {

    private String couponName;//优惠券名称
    private String couponTag;//使用范围
    private int couponCategory;//分类：1满减券，2免税券，3折扣券，4包邮券
    private double amount;//满多少可用
    private double discount;//减免金额/折扣
    /**
     * Start and end times are kept as strings; this class neither parses them nor checks that
     * start comes before end.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间

    public String getCouponName() {
        return couponName;
    }

    public String getCouponTag() {
        return couponTag;
    }

    public int getCouponCategory() {
        return couponCategory;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getDiscount() {
        return discount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
