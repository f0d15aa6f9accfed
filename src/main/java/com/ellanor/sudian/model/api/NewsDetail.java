/*
 * Holds the detail of one message or announcement: text and image, creation time in two forms, an
 * online state, an action button, and optional links to a product, an internal purchase or an
 * order.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 消息/公告详情
 */
public class NewsDetail implements Serializable {

    private String id;//公告id
    private String title;//标题
    private String content;//内容
    private String imgUrl;//图片
    /**
     * createTime is a number of seconds and createTimeTemp is separate text; neither is derived
     * from the other here, so setting one leaves the other unchanged.
     */
    private long createTime;//创建时间(秒)
    private String createTimeTemp;//时间
    /**
     * Only 1 and 9 are documented codes; setState stores any int.
     */
    private int state;//公告状态 1:上线 9:下线
    private String clickTitle;//查看按钮文字
    private String clickAction;//查看按钮链接
    /**
     * goodsId is a long here, while GoodSku and Group hold goodsId as a String, so linking them
     * needs a conversion such as String.valueOf.
     */
    private long goodsId;//商品id
    private long withinBuyId;//内购id
    /**
     * tradeFlag, tradeId and tradeNo have getters only; tradeId is numeric while tradeNo is a
     * String.
     */
    private int tradeFlag;//1:拼团订单
    private long tradeId;//订单id
    private String tradeNo;//订单号

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeTemp() {
        return createTimeTemp;
    }

    public void setCreateTimeTemp(String createTimeTemp) {
        this.createTimeTemp = createTimeTemp;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getClickTitle() {
        return clickTitle;
    }

    public String getClickAction() {
        return clickAction;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getWithinBuyId() {
        return withinBuyId;
    }

    public void setWithinBuyId(long withinBuyId) {
        this.withinBuyId = withinBuyId;
    }

    public int getTradeFlag() {
        return tradeFlag;
    }

    public long getTradeId() {
        return tradeId;
    }

    public String getTradeNo() {
        return tradeNo;
    }
}
