/*
 * Describes one coupon: names and tag, a category code, where it applies, threshold and discount,
 * validity, usability with a tip, a top category, a type, and a jump setting with its link.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 优惠券
 */
public class Coupon implements Serializable {

    private String couponName;//优惠券名称
    private String displayName;//显示名称
    private String couponTag;//标签
    /**
     * 1 is cash-off, 2 tax-free, 3 a discount rate and 4 free shipping, so discount reads as an
     * amount for 1 and as a rate for 3.
     */
    private int couponCategory;//1代金券 2免税 3折扣 4包邮
    /**
     * Both 0 and 4 mean the whole store, so an unset field, which defaults to 0, already reads as
     * whole-store.
     */
    private int useOccasion;//使用场景 0,4:全场 1:指定商品 2:指定分类 5:专柜
    private double amount;//满多少可用
    private double discount;//减免金额/折扣
    private String startTime;//开始时间
    private String endTime;//结束时间
    private int validCount;//有效期天数
    /**
     * Only 1 is defined as usable; the default 0 is not 1, and canUseTip holds the reason shown
     * when the coupon cannot be used.
     */
    private int ifCanUse;//1:可以使用
    private String canUseTip;//不可用提示
    private long topCategory;//一级分类id
    private int type;//1:会员券
    private int jumpType;//0:不跳转
    private String jumpUrl;//跳转链接
    private String id;//优惠券id

    public String getCouponName() {
        return couponName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCouponTag() {
        return couponTag;
    }

    public int getCouponCategory() {
        return couponCategory;
    }

    public int getUseOccasion() {
        return useOccasion;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getDiscount() {
        return discount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getValidCount() {
        return validCount;
    }

    public int getIfCanUse() {
        return ifCanUse;
    }

    public String getCanUseTip() {
        return canUseTip;
    }

    public long getTopCategory() {
        return topCategory;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
