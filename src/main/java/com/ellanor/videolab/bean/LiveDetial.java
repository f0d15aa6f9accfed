package com.ellanor.videolab.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable record of one live session's statistics, holding two identifiers (liveId and id)
 * beside like, coupon, goods, money, people, trade and view counters and two trade amounts. It
 * only stores values and derives none.
 */
public class LiveDetial implements Serializable {
    private String liveId;
    private int supportCount;//点赞数
    private int couponCount;
    private int goodsCount;
    private int moneyCount;
    private int peopleCount;
    /**
     * The BigDecimal amounts stay null until set, unlike the int counters, which start at 0, so
     * readers must handle a missing amount.
     */
    private BigDecimal tradeAmount;
    /**
     * Held separately from tradeAmount; this class never relates the two values.
     */
    private BigDecimal tradeRealAmount;
    private int tradeCount;
    /**
     * A second identifier distinct from liveId; the two are stored and returned independently.
     */
    private String id;//直播视频id
    /**
     * An int counter like the others, so it defaults to 0 when never set.
     */
    private int viewCount;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public int getSupportCount() {
        return supportCount;
    }

    public void setSupportCount(int supportCount) {
        this.supportCount = supportCount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMoneyCount() {
        return moneyCount;
    }

    public void setMoneyCount(int moneyCount) {
        this.moneyCount = moneyCount;
    }

    public int getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }

    public BigDecimal getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(BigDecimal tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public BigDecimal getTradeRealAmount() {
        return tradeRealAmount;
    }

    public void setTradeRealAmount(BigDecimal tradeRealAmount) {
        this.tradeRealAmount = tradeRealAmount;
    }

    public int getTradeCount() {
        return tradeCount;
    }

    public void setTradeCount(int tradeCount) {
        this.tradeCount = tradeCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
