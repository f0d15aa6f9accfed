/*
 * Stores sale data as plain fields on a BaseLangViewModel: current activity goods, a list of timed
 * activities, a banner image bean, three ActivityBean lists, share data, a profit figure and an
 * int flag. Accessors only read and replace fields, so lists come back as the same objects the
 * setter received.
 */
package com.ellanor.sudian.model.local;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.model.api.ActivityGoods;
import com.ellanor.sudian.model.api.GoodBannerImgBean;
import com.ellanor.sudian.model.api.LimitTimeBean;
import com.ellanor.sudian.model.api.ShareBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:今日特卖
 **/
public class TodaySaleModel extends BaseLangViewModel {

    private ActivityGoods nowActivityGoods;
    private List<LimitTimeBean> activityList;
    /**
     * An int rather than a boolean, defaulting to 0. Nothing here limits it to particular values.
     */
    private int  ifBillVip;
    private GoodBannerImgBean activityBanner;
    /**
     * bannerTheme, navigation and navigationBelowTheme are all ArrayList<ActivityBean>, so their
     * setters need an ArrayList, not just any List. Each is set separately.
     */
    private ArrayList<ActivityBean> bannerTheme;
    private ArrayList<ActivityBean> navigation;
    private ArrayList<ActivityBean>navigationBelowTheme;
    private ShareBean shareBean;
    /**
     * A double defaulting to 0.0. As binary floating point it can carry rounding error (0.1 + 0.2
     * gives 0.30000000000000004), so showing it may need rounding.
     */
    private double profit;

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public ShareBean getShareBean() {
        return shareBean;
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public GoodBannerImgBean getActivityBanner() {
        return activityBanner;
    }

    public void setActivityBanner(GoodBannerImgBean activityBanner) {
        this.activityBanner = activityBanner;
    }

    public ActivityGoods getNowActivityGoods() {
        return nowActivityGoods;
    }

    public void setNowActivityGoods(ActivityGoods nowActivityGoods) {
        this.nowActivityGoods = nowActivityGoods;
    }

    public List<LimitTimeBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<LimitTimeBean> activityList) {
        this.activityList = activityList;
    }

    public int getIfBillVip() {
        return ifBillVip;
    }

    public void setIfBillVip(int ifBillVip) {
        this.ifBillVip = ifBillVip;
    }

    public ArrayList<ActivityBean> getBannerTheme() {
        return bannerTheme;
    }

    public void setBannerTheme(ArrayList<ActivityBean> bannerTheme) {
        this.bannerTheme = bannerTheme;
    }

    public ArrayList<ActivityBean> getNavigation() {
        return navigation;
    }

    public void setNavigation(ArrayList<ActivityBean> navigation) {
        this.navigation = navigation;
    }

    public ArrayList<ActivityBean> getNavigationBelowTheme() {
        return navigationBelowTheme;
    }

    public void setNavigationBelowTheme(ArrayList<ActivityBean> navigationBelowTheme) {
        this.navigationBelowTheme = navigationBelowTheme;
    }
}
