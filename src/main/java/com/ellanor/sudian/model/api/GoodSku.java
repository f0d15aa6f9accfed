/*
 * Holds one specification (SKU) of a product as a plain serializable data object: fields with
 * getters, and setters for most of them, with no logic, checks or derived values. Callers read and
 * write the fields directly, and nothing here ties num to stockCnt or skuPrice to returnAmount.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 商品规格
 */
public class GoodSku implements Serializable {

    /**
     * Numeric id of this specification; it is a primitive long, so an object whose id was never
     * set reads 0 rather than null.
     */
    private long skuId;//规格id
    private String goodsName;//商品名称
    /**
     * Has a getter but no setter, so code outside the class can only read the specification name.
     */
    private String skuName;//规格名称
    private String imgUrl;//商品图
    /**
     * Stored as a double and returned unchanged; no rounding or currency handling happens here.
     */
    private double skuPrice;//规格价格
    /**
     * No bound is enforced: setNum accepts zero or negative values, and nothing compares this
     * quantity with stockCnt.
     */
    private int num;//数量
    private long cartId;//购物车id
    private long withinBuyId;//内购id
    private double returnAmount;//返现金额
    private String returnTitle;
    private String returnDesc;
    private String settlementTopPost;//发货仓名称
    private String noDeliveryAranTips;//超出配送范围提示
    /**
     * Unlike skuId, the product id is a String, so it reads null when unset.
     */
    private String goodsId;//商品id
    /**
     * Read-only from outside because no setter exists, and setNum never checks against this stock
     * count.
     */
    private int stockCnt;//库存

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getSkuPrice() {
        return skuPrice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public long getCartId() {
        return cartId;
    }

    public void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public long getWithinBuyId() {
        return withinBuyId;
    }

    public void setWithinBuyId(long withinBuyId) {
        this.withinBuyId = withinBuyId;
    }

    public double getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(double returnAmount) {
        this.returnAmount = returnAmount;
    }

    public String getReturnTitle() {
        return returnTitle;
    }

    public void setReturnTitle(String returnTitle) {
        this.returnTitle = returnTitle;
    }

    public String getReturnDesc() {
        return returnDesc;
    }

    public void setReturnDesc(String returnDesc) {
        this.returnDesc = returnDesc;
    }

    public String getSettlementTopPost() {
        return settlementTopPost;
    }

    public void setSettlementTopPost(String settlementTopPost) {
        this.settlementTopPost = settlementTopPost;
    }

    public String getNoDeliveryAranTips() {
        return noDeliveryAranTips;
    }

    public void setNoDeliveryAranTips(String noDeliveryAranTips) {
        this.noDeliveryAranTips = noDeliveryAranTips;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getStockCnt() {
        return stockCnt;
    }
}
