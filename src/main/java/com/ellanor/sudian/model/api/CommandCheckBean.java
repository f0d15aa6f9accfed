/*
 * Holds the result of parsing a shared passphrase: a jump type and link, an invite code, the
 * sharer's avatar and nickname, and a title, description, image, logo and three amounts for the
 * item shown.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 口令解析结果
 */
public class CommandCheckBean implements Serializable {

    /**
     * goType, randomCode, the sharer fields, logo, price and marketPrice have getters only, so
     * nothing in this class changes them after creation.
     */
    private int goType;//跳转类型
    private String linkUrl;//跳转链接
    private String randomCode;//邀请码
    private String shareUserHeadUrl;//分享人头像
    private String shareUserNickName;//分享人昵称
    private String title;//标题
    private String des;//描述
    private String imgUrl;//图片
    private String logo;//品牌logo
    /**
     * Amounts use BigDecimal, so comparisons should use compareTo: new
     * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false because the scales differ, while
     * compareTo returns 0.
     */
    private BigDecimal price;//价格
    private BigDecimal marketPrice;//市场价
    private BigDecimal profit;//赚

    public int getGoType() {
        return goType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getRandomCode() {
        return randomCode;
    }

    public String getShareUserHeadUrl() {
        return shareUserHeadUrl;
    }

    public String getShareUserNickName() {
        return shareUserNickName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLogo() {
        return logo;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public BigDecimal getProfit() {
        return profit;
    }

    public void setProfit(BigDecimal profit) {
        this.profit = profit;
    }
}
