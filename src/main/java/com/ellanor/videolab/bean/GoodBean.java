/*
 * Describes one product offered in a live broadcast, with money values kept as BigDecimal so
 * prices and earnings avoid floating-point rounding. Id, name, image, tag, profit and status can
 * be set through this class; price, royalty and the two flags can only be read here.
 */
package com.ellanor.videolab.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 直播商品
 */
public class GoodBean implements Serializable {

    private String goodsId;//商品id
    private String goodsName;//商品名称
    private String imgUrl;//商品图
    private String tagName;//标签
    /**
     * These BigDecimal fields have no default and stay null until filled, so code that compares or
     * formats them needs a null check first.
     */
    private BigDecimal price;//价格
    private BigDecimal profit;//赚
    private BigDecimal royalty;//提成
    /**
     * 8 is the only status value given a meaning here; this class does not interpret any other
     * code.
     */
    private int status;//8:下架
    private boolean sellOut;//售罄
    private boolean livePrice;//直播价

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getProfit() {
        return profit;
    }

    public void setProfit(BigDecimal profit) {
        this.profit = profit;
    }

    public BigDecimal getRoyalty() {
        return royalty;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSellOut() {
        return sellOut;
    }

    public boolean isLivePrice() {
        return livePrice;
    }
}
