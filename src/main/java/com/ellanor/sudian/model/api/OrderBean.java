/*
 * Holds one order for a list or detail view: identity and status, goods and address, carrier and
 * group-buy data, help state, and a full breakdown of amounts. Every value, totals and status text
 * included, is stored as received; no method sums amounts, maps status codes or checks fields
 * against each other, so a caller that changes one amount through a setter must update related
 * ones itself.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.List;

/**
 * 订单(列表项/详情)
 */
public class OrderBean implements Serializable {

    private long tradeId;//订单id
    private String tradeNo;//订单号
    /**
     * Only the value 1 is documented; the group fields further down are stored whatever this value
     * is.
     */
    private int tradeType;//1:拼团订单
    private int tradeStatus;//订单状态
    private String tradeStatusDesc;//状态说明
    private String createTimeStr;//下单时间
    /**
     * When ifHideBuy is true, hideCount holds the item count to show; the two are independent
     * fields, with no check that hideCount matches goodsList.
     */
    private boolean ifGift;//礼包订单
    private boolean ifHideBuy;//隐藏购买商品
    private int hideCount;//隐藏时的商品件数
    /**
     * getGoodsList and setGoodsList pass the same list reference through, so edits a caller makes
     * show up in this order; it is null when unset.
     */
    private List<OrderGoodBean> goodsList;//订单商品
    /**
     * userAddr is null until set; setUserAddr stores the given reference.
     */
    private AddrBean userAddr;//收货地址
    private String editAddrStateDesc;//修改地址状态
    private String editAddrTip;//修改地址提示
    private String message;//留言
    private boolean ifLiantongCard;//联通卡
    /**
     * mobile and mobileNetId are both Strings; only mobile can be set from outside.
     */
    private String mobile;//选的手机号
    private String mobileNetId;//入网资料id
    private String postId;//物流id
    private String postNo;//物流单号
    private String postName;//物流公司
    private String groupId;//团id
    private int groupStatus;//拼团状态
    private String groupStatusDesc;//拼团状态说明
    private String groupComplateTimeStr;//成团时间
    private boolean ifStockNervous;//库存紧张
    /**
     * zlState uses 1 and 2; zlLessTime is in seconds, so 7200 means two hours left.
     */
    private int zlState;//助力状态 1:助力中 2:助力完成
    private String zlDesc;//助力说明
    private long zlLessTime;//助力剩余时间(秒)
    /**
     * tradeReturnCash is read-only from outside and null when unset.
     */
    private PayResultReturnCashDetial tradeReturnCash;//分享返现
    private String questionnaireUrl;//问卷链接
    /**
     * Amounts are doubles taken as given: goodsAmount 100, postFee 10 and couponDiscount 15 are
     * simply stored, and nothing here derives totalAmount or payAmount from them.
     */
    private double goodsAmount;//商品金额
    private double profit;//返点
    private double activityDiscount;//活动优惠
    private double couponDiscount;//优惠券
    private double postFee;//运费
    /**
     * taxFee and taxDetails are separate fields; setting the list does not change taxFee.
     */
    private double taxFee;//税费
    private List<TaxDetailBean> taxDetails;//税费明细
    /**
     * setTotalAmount changes only this field; payAmount and the deduction fields keep their old
     * values.
     */
    private double totalAmount;//合计
    private double exchangeGiftAmount;//优选金额抵扣
    private double systemCash;//余额抵扣
    private double payAmount;//实付金额
    private String payTypeDesc;//支付方式
    /**
     * score is a double and can be set; ifCouponShare defaults to false when unset.
     */
    private double score;//积分
    private boolean ifCouponShare;//可分享优惠券

    public long getTradeId() {
        return tradeId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public int getTradeType() {
        return tradeType;
    }

    public int getTradeStatus() {
        return tradeStatus;
    }

    public String getTradeStatusDesc() {
        return tradeStatusDesc;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public boolean isIfGift() {
        return ifGift;
    }

    public boolean isIfHideBuy() {
        return ifHideBuy;
    }

    public int getHideCount() {
        return hideCount;
    }

    public List<OrderGoodBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<OrderGoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    public AddrBean getUserAddr() {
        return userAddr;
    }

    public void setUserAddr(AddrBean userAddr) {
        this.userAddr = userAddr;
    }

    public String getEditAddrStateDesc() {
        return editAddrStateDesc;
    }

    public String getEditAddrTip() {
        return editAddrTip;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isIfLiantongCard() {
        return ifLiantongCard;
    }

    public void setIfLiantongCard(boolean ifLiantongCard) {
        this.ifLiantongCard = ifLiantongCard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileNetId() {
        return mobileNetId;
    }

    public String getPostId() {
        return postId;
    }

    public String getPostNo() {
        return postNo;
    }

    public String getPostName() {
        return postName;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public String getGroupStatusDesc() {
        return groupStatusDesc;
    }

    public String getGroupComplateTimeStr() {
        return groupComplateTimeStr;
    }

    public boolean isIfStockNervous() {
        return ifStockNervous;
    }

    public int getZlState() {
        return zlState;
    }

    public String getZlDesc() {
        return zlDesc;
    }

    public long getZlLessTime() {
        return zlLessTime;
    }

    public PayResultReturnCashDetial getTradeReturnCash() {
        return tradeReturnCash;
    }

    public String getQuestionnaireUrl() {
        return questionnaireUrl;
    }

    public double getGoodsAmount() {
        return goodsAmount;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public double getActivityDiscount() {
        return activityDiscount;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }

    public double getPostFee() {
        return postFee;
    }

    public double getTaxFee() {
        return taxFee;
    }

    public List<TaxDetailBean> getTaxDetails() {
        return taxDetails;
    }

    public void setTaxDetails(List<TaxDetailBean> taxDetails) {
        this.taxDetails = taxDetails;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getExchangeGiftAmount() {
        return exchangeGiftAmount;
    }

    public double getSystemCash() {
        return systemCash;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public String getPayTypeDesc() {
        return payTypeDesc;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public boolean isIfCouponShare() {
        return ifCouponShare;
    }
}
