/*
 * Groups the values one page of data needs. Banner and navigation themes are ActivityBean lists,
 * goods are GoodBean lists, hot tags are NewTagModel items and the below-navigation theme is an
 * ActivityNewBean list. A single hotSearch String sits alongside them. The class extends
 * BaseLangViewModel and inherits whatever that base provides; the members declared here are only
 * getters and setters. Each list starts as null, so a reader must check for null before iterating
 * any list that was never set.
 */
package com.ellanor.sudian.model.api;

import com.example.test.andlang.andlangutil.BaseLangViewModel;

import java.util.List;

/**
 * Every setter stores the caller's list reference as given, so later changes the caller makes to
 * that list show up through the matching getter.
 */
public class InternationModel extends BaseLangViewModel {

    /**
     * 顶部轮播主题信息
     */
    private List<ActivityBean> bannerTheme;
    /**
     * 国家热门商品列表
     */
    private List<GoodBean> countryHotGoodsList;
    /**
     * 国家热搜标签列表
     */
    private List<NewTagModel> countryHotTagList;
    /**
     * 国家导航主题列表
     */
    private List<ActivityBean> countryNavThemeList;
    /**
     * 热搜
     */
    private String hotSearch;
    /**
     * 导航下方主题信息
     */
    private List<ActivityNewBean> navigationBelowTheme;
    /**
     * 今日上新主题商品信息
     */
    private List<GoodBean> todayWillThemeGoodsList;

    public List<ActivityBean> getBannerTheme() {
        return bannerTheme;
    }

    public void setBannerTheme(List<ActivityBean> bannerTheme) {
        this.bannerTheme = bannerTheme;
    }

    public List<GoodBean> getCountryHotGoodsList() {
        return countryHotGoodsList;
    }

    public void setCountryHotGoodsList(List<GoodBean> countryHotGoodsList) {
        this.countryHotGoodsList = countryHotGoodsList;
    }

    public List<NewTagModel> getCountryHotTagList() {
        return countryHotTagList;
    }

    public void setCountryHotTagList(List<NewTagModel> countryHotTagList) {
        this.countryHotTagList = countryHotTagList;
    }

    public List<ActivityBean> getCountryNavThemeList() {
        return countryNavThemeList;
    }

    public void setCountryNavThemeList(List<ActivityBean> countryNavThemeList) {
        this.countryNavThemeList = countryNavThemeList;
    }

    /**
     * hotSearch is one String rather than a list, unlike countryHotTagList, so any splitting of
     * its content happens outside this class.
     */
    public String getHotSearch() {
        return hotSearch;
    }

    public void setHotSearch(String hotSearch) {
        this.hotSearch = hotSearch;
    }

    public List<ActivityNewBean> getNavigationBelowTheme() {
        return navigationBelowTheme;
    }

    public void setNavigationBelowTheme(List<ActivityNewBean> navigationBelowTheme) {
        this.navigationBelowTheme = navigationBelowTheme;
    }

    public List<GoodBean> getTodayWillThemeGoodsList() {
        return todayWillThemeGoodsList;
    }

    public void setTodayWillThemeGoodsList(List<GoodBean> todayWillThemeGoodsList) {
        this.todayWillThemeGoodsList = todayWillThemeGoodsList;
    }
}
