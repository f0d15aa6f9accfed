/*
 * Collects the parameters for saving an internal purchase: id, title, banner image address, start
 * and end times as text, and a tab number.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 内购保存参数
 */
public class InbuyReqSaveInfo implements Serializable {

    private String id;
    private String title;
    private String bannerUrl;
    /**
     * Times are kept as strings exactly as given; nothing parses them or checks that the start
     * comes before the end.
     */
    private String startTimeStr;
    private String endTimeStr;
    /**
     * tab has a setter but no getter, so code outside the class can write it but not read it back.
     */
    private int tab;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public void setTab(int tab) {
        this.tab = tab;
    }
}
