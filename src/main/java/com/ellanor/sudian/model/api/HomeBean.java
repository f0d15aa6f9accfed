/*
 * Serializable model of a home screen payload: background image URLs and colours, several lists of
 * activity and goods entries for its sections, a pending cashback amount, and the hot-search text.
 * Each field is only stored and returned by plain accessors. Each list getter hands back the
 * stored ArrayList itself, so a caller's changes show up in the bean, and lists stay null until
 * set.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class HomeBean implements Serializable {

    /**
     * The background URLs and colour strings are kept exactly as received. No colour or URL format
     * is checked here, so any parsing happens where they are used.
     */
    private String oneBgImgUrl;

    private String twoBgImgUrl;


    private String threeBgColor;

    /**
     * Two separate ActivityNewBean lists exist, navigationBelowTheme and navigationBelowThemeNew.
     * Callers must choose which one to read, since nothing here falls back from one to the other.
     */
    private ArrayList<ActivityNewBean> navigationBelowTheme;//四组以上的分组
    private ArrayList<ActivityNewBean> navigationBelowThemeNew;//新的3组参数


    private String fourSizeColor;

    private ArrayList<ActivityBean> bannerTheme;//横向滑动

    /**
     * BigDecimal keeps exact decimal digits for the amount. It is null, not zero, until set.
     */
    private BigDecimal readyTradeReturnCashAmount;//进行中的返现金额

    private ArrayList<ActivityBean> navigation;//第一组

    private ArrayList<ActivityBean> categoryTheme;//第二组：分类

    /**
     * Unlike the other groups, this list holds ActivityGoodBean entries rather than ActivityBean.
     */
    private ArrayList<ActivityGoodBean> navigationBelowTwoTheme;//第三组：新品、爆款



    private String hotSearch;//首页搜索

    public BigDecimal getReadyTradeReturnCashAmount() {
        return readyTradeReturnCashAmount;
    }

    public void setReadyTradeReturnCashAmount(BigDecimal readyTradeReturnCashAmount) {
        this.readyTradeReturnCashAmount = readyTradeReturnCashAmount;
    }

    public String getFourSizeColor() {
        return fourSizeColor;
    }

    public void setFourSizeColor(String fourSizeColor) {
        this.fourSizeColor = fourSizeColor;
    }

    public String getOneBgImgUrl() {
        return oneBgImgUrl;
    }

    public void setOneBgImgUrl(String oneBgImgUrl) {
        this.oneBgImgUrl = oneBgImgUrl;
    }

    public String getTwoBgImgUrl() {
        return twoBgImgUrl;
    }

    public void setTwoBgImgUrl(String twoBgImgUrl) {
        this.twoBgImgUrl = twoBgImgUrl;
    }

    public String getThreeBgColor() {
        return threeBgColor;
    }

    public void setThreeBgColor(String threeBgColor) {
        this.threeBgColor = threeBgColor;
    }

    public ArrayList<ActivityGoodBean> getNavigationBelowTwoTheme() {
        return navigationBelowTwoTheme;
    }

    public void setNavigationBelowTwoTheme(ArrayList<ActivityGoodBean> navigationBelowTwoTheme) {
        this.navigationBelowTwoTheme = navigationBelowTwoTheme;
    }

    public ArrayList<ActivityBean> getBannerTheme() {
        return bannerTheme;
    }

    public void setBannerTheme(ArrayList<ActivityBean> bannerTheme) {
        this.bannerTheme = bannerTheme;
    }

    public ArrayList<ActivityBean> getCategoryTheme() {
        return categoryTheme;
    }

    public void setCategoryTheme(ArrayList<ActivityBean> categoryTheme) {
        this.categoryTheme = categoryTheme;
    }

    public String getHotSearch() {
        return hotSearch;
    }

    public void setHotSearch(String hotSearch) {
        this.hotSearch = hotSearch;
    }

    public ArrayList<ActivityBean> getNavigation() {
        return navigation;
    }

    public void setNavigation(ArrayList<ActivityBean> navigation) {
        this.navigation = navigation;
    }

    public ArrayList<ActivityNewBean> getNavigationBelowTheme() {
        return navigationBelowTheme;
    }

    public void setNavigationBelowTheme(ArrayList<ActivityNewBean> navigationBelowTheme) {
        this.navigationBelowTheme = navigationBelowTheme;
    }

    public ArrayList<ActivityNewBean> getNavigationBelowThemeNew() {
        return navigationBelowThemeNew;
    }

    public void setNavigationBelowThemeNew(ArrayList<ActivityNewBean> navigationBelowThemeNew) {
        this.navigationBelowThemeNew = navigationBelowThemeNew;
    }
}
