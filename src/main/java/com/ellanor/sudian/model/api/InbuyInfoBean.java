/*
 * Record for one in-buy entry: end state, start and end time strings, refund, trade total and
 * settled royalty amounts, its id and the next entry's id, banner and title, achievement level and
 * target sales with their unreleased counterparts, two long time differences, and the owning user.
 * It does not implement Serializable. Values are stored and returned through plain accessors, and
 * no field is derived from another, so keeping them consistent is up to whoever fills the bean.
 */
package com.ellanor.sudian.model.api;

import java.math.BigDecimal;

public class InbuyInfoBean {
    private boolean ifEnd;//是否已结束 true：已结束/停止
    private String endTimeStr;//座位结束时间（xxxx-xx-xx xx:xx）
    /**
     * refundAmount, tradeTotalAmount and tradeRoyaltyAmount are null rather than zero until set.
     * Adding them without a null check throws NullPointerException.
     */
    private BigDecimal refundAmount;//等待返现佣金
    /**
     * The accessors for isShow and isSelf are isShow/setShow and isSelf/setSelf, so their JavaBean
     * property names are show and self rather than the field names.
     */
    private boolean isShow;
    private boolean isSelf;//自己
    /**
     * A bare int, and no constants here give its values a meaning.
     */
    private int state;
    private BigDecimal tradeTotalAmount;//交易总金额
    private String id;
    private String bannerUrl;//banner图
    private String nextWithinBuyId;
    private String startTimeStr;//座位开始时间（xxxx-xx-xx xx:xx）
    private String title;
    private BigDecimal tradeRoyaltyAmount;//已结算佣金
    /**
     * endTimeDiff and timeDiff are longs whose units this class does not fix. Both start at 0.
     */
    private long endTimeDiff;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getNextWithinBuyId() {
        return nextWithinBuyId;
    }

    public void setNextWithinBuyId(String nextWithinBuyId) {
        this.nextWithinBuyId = nextWithinBuyId;
    }

    public long getEndTimeDiff() {
        return endTimeDiff;
    }

    public void setEndTimeDiff(long endTimeDiff) {
        this.endTimeDiff = endTimeDiff;
    }

    private boolean ifAchieveGoals;

    /**
     * targetSaleAmount and unReleasedTargetSaleAmount are separate BigDecimals, both null until
     * set. Nothing here derives one from the other.
     */
    private BigDecimal targetSaleAmount;//目标销售额
    private BigDecimal unReleasedTargetSaleAmount;

    private long timeDiff;
    /**
     * userAccount and userId are set independently, so the id need not match the account object.
     */
    private UserAccount userAccount;
    private String userId;
    /**
     * level and unReleasedLeval default to 0. The latter's spelling also fixes its accessor names,
     * getUnReleasedLeval and setUnReleasedLeval.
     */
    private int level;//当前成就等级
    private int unReleasedLeval;

    public UserAccount getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isIfAchieveGoals() {
        return ifAchieveGoals;
    }

    public void setIfAchieveGoals(boolean ifAchieveGoals) {
        this.ifAchieveGoals = ifAchieveGoals;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getUnReleasedLeval() {
        return unReleasedLeval;
    }

    public void setUnReleasedLeval(int unReleasedLeval) {
        this.unReleasedLeval = unReleasedLeval;
    }

    public BigDecimal getTargetSaleAmount() {
        return targetSaleAmount;
    }

    public void setTargetSaleAmount(BigDecimal targetSaleAmount) {
        this.targetSaleAmount = targetSaleAmount;
    }

    public BigDecimal getUnReleasedTargetSaleAmount() {
        return unReleasedTargetSaleAmount;
    }

    public void setUnReleasedTargetSaleAmount(BigDecimal unReleasedTargetSaleAmount) {
        this.unReleasedTargetSaleAmount = unReleasedTargetSaleAmount;
    }

    public long getTimeDiff() {
        return timeDiff;
    }

    public void setTimeDiff(long timeDiff) {
        this.timeDiff = timeDiff;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public boolean isIfEnd() {
        return ifEnd;
    }

    public void setIfEnd(boolean ifEnd) {
        this.ifEnd = ifEnd;
    }

    public BigDecimal getTradeRoyaltyAmount() {
        return tradeRoyaltyAmount;
    }

    public void setTradeRoyaltyAmount(BigDecimal tradeRoyaltyAmount) {
        this.tradeRoyaltyAmount = tradeRoyaltyAmount;
    }

    public BigDecimal getTradeTotalAmount() {
        return tradeTotalAmount;
    }

    public void setTradeTotalAmount(BigDecimal tradeTotalAmount) {
        this.tradeTotalAmount = tradeTotalAmount;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
