/*
 * Holds one goods line of an order as a serializable value object with no logic linking its
 * fields. Prices and tax are doubles, counts are ints and the refund state is a string code. The
 * image, spec name, tax, spec price and refund state have getters but no setters, so only
 * deserialization or reflection fills them. Unset numbers read as zero, unset strings as null, and
 * checked starts false.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 订单商品
 */
public class OrderGoodBean implements Serializable {

    private String goodsId;//商品id
    private String skuId;//规格id
    private String goodsImgUrl;//商品图
    private String goodsName;//商品名
    private String tradeName;//商品名(订单)
    private String skuName;//规格名
    private String unit;//规格(订单)
    /**
     * Kept as a double like both prices, so any sum built from these values carries floating-point
     * rounding.
     */
    private double goodsTax;//税率
    private double sellPrice;//售价
    private double skuPrice;//规格价格
    /**
     * sellCount and num are independent ints, each with its own setter. Nothing here keeps them
     * equal or keeps refundNum at or below either one.
     */
    private int sellCount;//购买数量
    private int num;//数量
    private int refundNum;//退货数量
    /**
     * Stored as text, so a code such as 1 is read as a string and not as a number.
     */
    private String refundState;//退款状态 1,2:退款中
    /**
     * Only setChecked writes this flag, and a fresh or partly filled object reads false.
     */
    private boolean checked;//选中

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getGoodsTax() {
        return goodsTax;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public double getSkuPrice() {
        return skuPrice;
    }

    public int getSellCount() {
        return sellCount;
    }

    public void setSellCount(int sellCount) {
        this.sellCount = sellCount;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(int refundNum) {
        this.refundNum = refundNum;
    }

    public String getRefundState() {
        return refundState;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
