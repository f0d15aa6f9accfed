/*
 * Describes one cash-back entry for an order: the goods shown, the amount and the time left. Only
 * goodsName and lessTime have setters, so deserialization or reflection fills the other fields.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 返现明细
 */
public class PayResultReturnCashDetial implements Serializable {

    private String tradeNo;//订单号
    private String goodsName;//商品名
    private String goodsImgUrl;//商品图
    /**
     * BigDecimal keeps the amount exact, unlike the double prices in the other beans. It stays
     * null when absent, so check it before doing arithmetic.
     */
    private BigDecimal cashAmount;//返现金额
    private long lessTime;//剩余时间(秒)

    public String getTradeNo() {
        return tradeNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public BigDecimal getCashAmount() {
        return cashAmount;
    }

    public long getLessTime() {
        return lessTime;
    }

    public void setLessTime(long lessTime) {
        this.lessTime = lessTime;
    }
}
