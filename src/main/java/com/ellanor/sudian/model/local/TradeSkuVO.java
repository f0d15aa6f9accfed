/*
 * Carries one SKU line for an order or a refund request: the SKU id, its quantity and, where set,
 * the cart entry and live video it came from.
 */
package com.ellanor.sudian.model.local;

/**
 * 下单/退款的规格参数
 */
public class TradeSkuVO {

    private String skuId;//规格id
    /**
     * Not range-checked here; like refundNum it defaults to 0 when never set.
     */
    private int num;//数量
    private String cartId;//购物车id
    private String videoId;//直播id
    /**
     * Kept apart from num so one object can carry both an ordered and a refunded quantity.
     */
    private int refundNum;//退款数量

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(int refundNum) {
        this.refundNum = refundNum;
    }
}
