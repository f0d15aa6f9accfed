/*
 * Describes one group-buy product entry as a serializable data holder: ids linking the joined
 * group, the group and the product, display images, group progress counters, prices and a set of
 * boolean flags. It computes nothing; every getter returns its field as stored, and only some
 * fields can be changed through setters.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 拼团商品
 */
public class Group implements Serializable {

    /**
     * id, groupId and goodsId are separate String identifiers; none is derived from another here,
     * and any that is unset reads as null.
     */
    private String id;//参团id
    private String groupId;//团id
    private String goodsId;
    private long withinBuyId;//内购id
    private String goodsName;
    private String description;
    private String imgUrl;
    private String goodsImgUrl;
    private String heardUrl;//团长头像
    /**
     * Plain int code; only the value 2 has a documented meaning, and nothing here maps other
     * values.
     */
    private int groupType;//2:老带新
    private int groupCount;//几人团
    /**
     * groupCount, groupBuyStock and lessGroupUserCount are stored independently; no code here
     * keeps lessGroupUserCount in step with groupCount.
     */
    private int groupBuyStock;//已拼件数
    private int lessGroupUserCount;//还差几人
    /**
     * A count of seconds, so 3600 means one hour left; setLessGroupEndTime replaces it with any
     * value, zero or negative included, without checks.
     */
    private long lessGroupEndTime;//剩余时间(秒)
    private int status;//8:下架
    private int deliveryType;//发货方式
    /**
     * These two prices use BigDecimal while minPrice and maxPrice use double, so comparing them
     * needs a conversion such as BigDecimal.valueOf(minPrice); both BigDecimal fields are null
     * when unset.
     */
    private BigDecimal appPrice;//单买价
    private BigDecimal goodsGroupPrice;//拼团价
    private double minPrice;
    private double maxPrice;
    /**
     * All flags from here down default to false when absent; only ifNew has a setter, and the rest
     * are read-only outside the class.
     */
    private boolean online;
    private boolean sellOut;//售罄
    private boolean ifBackPrice;
    private boolean ifOwnGroup;//自己开的团
    private boolean ifNew;
    private boolean ifHot;
    private boolean ifPackageMail;
    private boolean ifTaxFree;
    private boolean ifSpecOfApp;
    private boolean ifCompensate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public String getHeardUrl() {
        return heardUrl;
    }

    public int getGroupType() {
        return groupType;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public int getGroupBuyStock() {
        return groupBuyStock;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public BigDecimal getAppPrice() {
        return appPrice;
    }

    public void setAppPrice(BigDecimal appPrice) {
        this.appPrice = appPrice;
    }

    public BigDecimal getGoodsGroupPrice() {
        return goodsGroupPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isSellOut() {
        return sellOut;
    }

    public boolean isIfBackPrice() {
        return ifBackPrice;
    }

    public boolean isIfOwnGroup() {
        return ifOwnGroup;
    }

    public boolean isIfNew() {
        return ifNew;
    }

    public void setIfNew(boolean ifNew) {
        this.ifNew = ifNew;
    }

    public boolean isIfHot() {
        return ifHot;
    }

    public boolean isIfPackageMail() {
        return ifPackageMail;
    }

    public boolean isIfTaxFree() {
        return ifTaxFree;
    }

    public boolean isIfSpecOfApp() {
        return ifSpecOfApp;
    }

    public boolean isIfCompensate() {
        return ifCompensate;
    }
}
