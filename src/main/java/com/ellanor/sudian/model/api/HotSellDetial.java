/*
 * Serializable record for a hot-selling item: a coupon and whether it was received, two goods
 * lists of different element types, the item id, a main-push flag, tag texts, and an integer pair
 * named randomStartTime and randomEndTime. All members are plain state with accessors. No method
 * derives or checks one field from another.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.List;

public class HotSellDetial implements Serializable {
    private Coupon coupon;
    /**
     * hotGoodsList holds HotGoods while goodsList holds GoodBean. They are separate lists, and
     * neither is filled from the other.
     */
    private List<HotGoods> hotGoodsList;
    /**
     * A primitive long, so an unset id reads as 0 rather than null.
     */
    private long id;//商品ID
    private List<GoodBean> goodsList;

    private boolean receivedCoupon;
    private boolean ifMainPush;//是否是主推商品
    private String name;//标签

    /**
     * Nothing here keeps randomStartTime at or below randomEndTime. A caller that uses them as a
     * range must check the order itself.
     */
    private int randomEndTime;
    private int randomStartTime;

    private String recommendDes;//推荐标签
    private String recommendName;//推荐标签


    public int getRandomStartTime() {
        return randomStartTime;
    }

    public void setRandomStartTime(int randomStartTime) {
        this.randomStartTime = randomStartTime;
    }

    public int getRandomEndTime() {
        return randomEndTime;
    }

    public void setRandomEndTime(int randomEndTime) {
        this.randomEndTime = randomEndTime;
    }

    public List<GoodBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }



    public List<HotGoods> getHotGoodsList() {
        return hotGoodsList;
    }

    public void setHotGoodsList(List<HotGoods> hotGoodsList) {
        this.hotGoodsList = hotGoodsList;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public boolean isIfMainPush() {
        return ifMainPush;
    }

    public void setIfMainPush(boolean ifMainPush) {
        this.ifMainPush = ifMainPush;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isReceivedCoupon() {
        return receivedCoupon;
    }

    public void setReceivedCoupon(boolean receivedCoupon) {
        this.receivedCoupon = receivedCoupon;
    }

    public String getRecommendDes() {
        return recommendDes;
    }

    public void setRecommendDes(String recommendDes) {
        this.recommendDes = recommendDes;
    }

    public String getRecommendName() {
        return recommendName;
    }

    public void setRecommendName(String recommendName) {
        this.recommendName = recommendName;
    }
}
