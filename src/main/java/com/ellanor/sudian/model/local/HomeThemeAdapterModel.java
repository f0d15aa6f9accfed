/*
 * Wraps one home-page row of theme activities; the list is kept as given, so its length is
 * whatever the caller supplied, and it is null until set.
 */
package com.ellanor.sudian.model.local;

import com.ellanor.sudian.model.api.ActivityBean;

import java.util.List;

/**
 * 首页主题一行(3个)
 */
public class HomeThemeAdapterModel {

    private List<ActivityBean> activityBeanList;//主题

    public List<ActivityBean> getActivityBeanList() {
        return activityBeanList;
    }

    public void setActivityBeanList(List<ActivityBean> activityBeanList) {
        this.activityBeanList = activityBeanList;
    }
}
