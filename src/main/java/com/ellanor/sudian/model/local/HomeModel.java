/*
 * Home-screen view model that gathers cash-back details, background styling, goods lists, banners,
 * navigation themes, sharing data and a serialized copy of the whole page into one object. It
 * computes nothing, and each getter returns exactly the reference last set. Money is held two
 * ways, the ready-trade amount as BigDecimal and profit as a double, so the two follow different
 * rounding rules.
 */
package com.ellanor.sudian.model.local;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.model.api.ActivityGoodBean;
import com.ellanor.sudian.model.api.ActivityGoods;
import com.ellanor.sudian.model.api.ActivityNewBean;
import com.ellanor.sudian.model.api.GoodBannerImgBean;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.LimitTimeBean;
import com.ellanor.sudian.model.api.PayResultReturnCashDetial;
import com.ellanor.sudian.model.api.ShareBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HomeModel extends BaseLangViewModel {
    /**
     * 优惠金额
     */
    private PayResultReturnCashDetial cashDetial;
    /**
     * 优惠参数
     */
    private List<PayResultReturnCashDetial> payResultReturnCashDetialList;
    /**
     * Kept as BigDecimal so exact decimal amounts survive. Compare with compareTo rather than
     * equals, since equals also checks scale and treats 1.0 and 1.00 as different.
     */
    private BigDecimal readyTradeReturnCashAmount;
    /**
     * 四大背景
     */
    private String fourSizeColor;
    /**
     * The two image URLs and the third color are separate Strings from fourSizeColor. Each stays
     * null until set, so a view must cope with any subset of them missing.
     */
    private String oneBgImgUrl;
    private String twoBgImgUrl;
    private String threeBgColor;
    /**
     * 商品列表
     */
    private List<GoodBean> addHotGoodList;
    /**
     * goodBeanList is separate from addHotGoodList, so setting one list neither fills nor clears
     * the other.
     */
    private List<GoodBean> goodBeanList;
    /**
     * 限时活动数据
     */
    private List<LimitTimeBean> activityList;
    /**
     * 异州臻选
     */
    private ArrayList<ActivityGoodBean> navigationBelowTwoTheme;
    /**
     * 是否是 VIP
     */
    private int ifBillVip;
    /**
     * 活动 Banner
     */
    private ActivityGoods nowActivityGoods;
    /**
     * 首页广告
     */
    private GoodBannerImgBean activityBanner;
    /**
     * 分享信息
     */
    private ShareBean shareBean;
    /**
     * 预计收益
     */
    private double profit;
    /**
     * 整个首页数据转换
     */
    private String HomeData;
    /**
     * 大 Banner 数据
     */
    private ArrayList<ActivityBean> bannerTheme;
    /**
     * 图标 Category 数据
     */
    private ArrayList<ActivityBean> categoryTheme;
    /**
     * 搜索数据
     */
    private String hotSearch;
    /**
     * 分类
     */
    private ArrayList<ActivityBean> navigation;
    /**
     * 大牌推荐
     */
    @Deprecated
    private ArrayList<ActivityBean> navigationBelowTheme;
    /**
     * Holds ActivityNewBean items alongside the deprecated ActivityBean list navigationBelowTheme.
     * The two are set independently, so code reading the old list will not see entries written
     * only here.
     */
    private ArrayList<ActivityNewBean> navigationBelowThemeNew;

    public PayResultReturnCashDetial getCashDetial() {
        return cashDetial;
    }

    public void setCashDetial(PayResultReturnCashDetial cashDetial) {
        this.cashDetial = cashDetial;
    }

    /**
     * The list and the single cashDetial are separate fields, so the single detail is not derived
     * from any list element.
     */
    public List<PayResultReturnCashDetial> getPayResultReturnCashDetialList() {
        return payResultReturnCashDetialList;
    }

    public void setPayResultReturnCashDetialList(List<PayResultReturnCashDetial> payResultReturnCashDetialList) {
        this.payResultReturnCashDetialList = payResultReturnCashDetialList;
    }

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

    public List<GoodBean> getAddHotGoodList() {
        return addHotGoodList;
    }

    public void setAddHotGoodList(List<GoodBean> addHotGoodList) {
        this.addHotGoodList = addHotGoodList;
    }

    public List<GoodBean> getGoodBeanList() {
        return goodBeanList;
    }

    public void setGoodBeanList(List<GoodBean> goodBeanList) {
        this.goodBeanList = goodBeanList;
    }

    /**
     * navigationBelowTwoTheme holds ActivityGoodBean items, a different element type from the
     * ActivityBean theme lists, so it cannot be swapped with them.
     */
    public ArrayList<ActivityGoodBean> getNavigationBelowTwoTheme() {
        return navigationBelowTwoTheme;
    }

    public void setNavigationBelowTwoTheme(ArrayList<ActivityGoodBean> navigationBelowTwoTheme) {
        this.navigationBelowTwoTheme = navigationBelowTwoTheme;
    }

    public List<LimitTimeBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<LimitTimeBean> activityList) {
        this.activityList = activityList;
    }

    /**
     * ifBillVip is an int, not a boolean, and reads 0 until set; no mapping from its values to VIP
     * states is defined here.
     */
    public int getIfBillVip() {
        return ifBillVip;
    }

    public void setIfBillVip(int ifBillVip) {
        this.ifBillVip = ifBillVip;
    }

    public ActivityGoods getNowActivityGoods() {
        return nowActivityGoods;
    }

    public void setNowActivityGoods(ActivityGoods nowActivityGoods) {
        this.nowActivityGoods = nowActivityGoods;
    }

    public GoodBannerImgBean getActivityBanner() {
        return activityBanner;
    }

    public void setActivityBanner(GoodBannerImgBean activityBanner) {
        this.activityBanner = activityBanner;
    }

    public ShareBean getShareBean() {
        return shareBean;
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    /**
     * profit is a double, so a sum such as 0.1 + 0.2 comes out as 0.30000000000000004; format it
     * before display and avoid exact equality checks.
     */
    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    /**
     * The field is named HomeData with a capital H while the bean property is homeData. The setter
     * assigns without this because the parameter's case differs from the field's.
     */
    public String getHomeData() {
        return HomeData;
    }

    public void setHomeData(String homeData) {
        HomeData = homeData;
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

    /**
     * Still exposed for callers of the deprecated list, but the getter and setter carry no
     * deprecation mark, so only the field warns.
     */
    public ArrayList<ActivityBean> getNavigationBelowTheme() {
        return navigationBelowTheme;
    }

    public void setNavigationBelowTheme(ArrayList<ActivityBean> navigationBelowTheme) {
        this.navigationBelowTheme = navigationBelowTheme;
    }

    public ArrayList<ActivityNewBean> getNavigationBelowThemeNew() {
        return navigationBelowThemeNew;
    }

    public void setNavigationBelowThemeNew(ArrayList<ActivityNewBean> navigationBelowThemeNew) {
        this.navigationBelowThemeNew = navigationBelowThemeNew;
    }
}
