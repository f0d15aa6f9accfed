/*
 * Carries the state of a group-buy order: trade and product ids, the group's status codes,
 * remaining places and time, payment and stock flags, and the list of users in the group. It holds
 * data only; status codes are stored as raw ints and no method interprets them.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.List;

/**
 * 拼团订单
 */
public class GroupOrder implements Serializable {

    private String id;
    private long tradeId;//订单id
    private String goodsId;
    private long withinBuyId;//内购id
    private String goodsName;
    private String tradeGroupAddress;//收货地址
    private String groupContent;//拼团规则
    private int groupType;//1:普通团 2:老带新
    /**
     * groupStatus and groupFailType are independent ints; nothing here ties a groupFailType value
     * to groupStatus 3.
     */
    private int groupStatus;//1:拼团中 2:成功 3:失败
    private int groupFailType;//2:库存不足
    private int lessGroupUserCount;//还差名额
    /**
     * Seconds remaining, so 90 means one minute thirty seconds; this is the only timing field with
     * a setter.
     */
    private long lessGroupEndTime;//剩余时间(秒)
    private boolean pay;//是否已支付
    private boolean equalAddress;
    private boolean ifCreateGroup;//是否开团人
    private boolean stockNervous;//库存紧张
    /**
     * Null until filled; getGroupTradeUserList returns this same list, so changes a caller makes
     * to it are seen by every holder of this order.
     */
    private List<GroupUser> groupTradeUserList;//参团用户

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTradeId() {
        return tradeId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public long getWithinBuyId() {
        return withinBuyId;
    }

    public void setWithinBuyId(long withinBuyId) {
        this.withinBuyId = withinBuyId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getTradeGroupAddress() {
        return tradeGroupAddress;
    }

    public String getGroupContent() {
        return groupContent;
    }

    public int getGroupType() {
        return groupType;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public int getGroupFailType() {
        return groupFailType;
    }

    public int getLessGroupUserCount() {
        return lessGroupUserCount;
    }

    public long getLessGroupEndTime() {
        return lessGroupEndTime;
    }

    public void setLessGroupEndTime(long lessGroupEndTime) {
        this.lessGroupEndTime = lessGroupEndTime;
    }

    public boolean isPay() {
        return pay;
    }

    public boolean isEqualAddress() {
        return equalAddress;
    }

    public boolean isIfCreateGroup() {
        return ifCreateGroup;
    }

    public boolean isStockNervous() {
        return stockNervous;
    }

    public List<GroupUser> getGroupTradeUserList() {
        return groupTradeUserList;
    }
}
