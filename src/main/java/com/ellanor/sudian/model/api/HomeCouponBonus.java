/*
 * Serializable result holding a coupon, a list of goods and an error message string. All three
 * start null and are exposed through plain getters and setters.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.List;

/**
 * “优惠券机会”抽取结果
 */

public class HomeCouponBonus implements Serializable {
    private Coupon redPacket;
    private List<GoodBean> goodsList;
    private String errorMsg;//可放不可放

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<GoodBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    public Coupon getRedPacket() {
        return redPacket;
    }

    public void setRedPacket(Coupon redPacket) {
        this.redPacket = redPacket;
    }
}
