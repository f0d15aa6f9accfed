/*
 * Aggregate model bundling a user id and account, a chosen interval-day value with its options,
 * tabs, an integer time window, notice and tips texts, a group image URL, a date list with a
 * current-month flag, a buyer list, a surplus count, and two nested beans from this package. It
 * composes InbuyAmountBean and InbuyInfoBean, so a reader must null-check both nested objects
 * before calling into them. Every member is a plain accessor, with no checks or copying.
 */
package com.ellanor.sudian.model.api;

import java.util.List;

public class InbuyCreateBean {

    private String userId;
    private boolean ownMarket;
    private UserAccount userAccount;
    /**
     * intervalDayNum is a single int and intervalDayNumList holds the choices. Nothing here checks
     * that the chosen value appears in the list.
     */
    private int intervalDayNum;
    private List<Integer> intervalDayNumList; //中断天数选择
    private List<InbuyTabBean> tabs;
    /**
     * The window is two ints with no order enforced. A reader that treats them as start and end
     * must handle a start greater than the end itself.
     */
    private int randomStartTime;
    private int randomEndTime;
    private String notice;
    private String groupImgUrl;
    /**
     * dateList stores strings as delivered, and no date parsing happens in this class.
     */
    private List<String> dateList;
    private boolean ifCurrentMonth;
    /**
     * withInbuyStat and withInbuy may each be null, and their BigDecimal amounts may also be null.
     * Both the object and each amount need checking before use.
     */
    private InbuyAmountBean withInbuyStat;
    private List<UserAccount> buyList;
    /**
     * Defaults to 0, which looks the same as a real count of zero.
     */
    private int surplusCount;
    private String tips;
    private InbuyInfoBean withInbuy;

    public List<Integer> getIntervalDayNumList() {
        return intervalDayNumList;
    }

    public void setIntervalDayNumList(List<Integer> intervalDayNumList) {
        this.intervalDayNumList = intervalDayNumList;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isIfCurrentMonth() {
        return ifCurrentMonth;
    }

    public void setIfCurrentMonth(boolean ifCurrentMonth) {
        this.ifCurrentMonth = ifCurrentMonth;
    }

    public String getGroupImgUrl() {
        return groupImgUrl;
    }

    public void setGroupImgUrl(String groupImgUrl) {
        this.groupImgUrl = groupImgUrl;
    }

    public List<InbuyTabBean> getTabs() {
        return tabs;
    }

    public void setTabs(List<InbuyTabBean> tabs) {
        this.tabs = tabs;
    }

    public int getRandomEndTime() {
        return randomEndTime;
    }

    public void setRandomEndTime(int randomEndTime) {
        this.randomEndTime = randomEndTime;
    }

    public int getRandomStartTime() {
        return randomStartTime;
    }

    public void setRandomStartTime(int randomStartTime) {
        this.randomStartTime = randomStartTime;
    }

    public List<String> getDateList() {
        return dateList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public boolean isOwnMarket() {
        return ownMarket;
    }

    public void setOwnMarket(boolean ownMarket) {
        this.ownMarket = ownMarket;
    }

    public UserAccount getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;
    }

    public int getIntervalDayNum() {
        return intervalDayNum;
    }

    public void setIntervalDayNum(int intervalDayNum) {
        this.intervalDayNum = intervalDayNum;
    }

    public InbuyAmountBean getWithInbuyStat() {
        return withInbuyStat;
    }

    public void setWithInbuyStat(InbuyAmountBean withInbuyStat) {
        this.withInbuyStat = withInbuyStat;
    }

    public List<UserAccount> getBuyList() {
        return buyList;
    }

    public void setBuyList(List<UserAccount> buyList) {
        this.buyList = buyList;
    }

    public int getSurplusCount() {
        return surplusCount;
    }

    public void setSurplusCount(int surplusCount) {
        this.surplusCount = surplusCount;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public InbuyInfoBean getWithInbuy() {
        return withInbuy;
    }

    public void setWithInbuy(InbuyInfoBean withInbuy) {
        this.withInbuy = withInbuy;
    }
}
