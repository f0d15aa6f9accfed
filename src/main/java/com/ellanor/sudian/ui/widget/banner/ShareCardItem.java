/*
 * Holds the banner list for ShareCardView; the setter turns null into an empty list, so
 * getDataList() never returns null.
 */
package com.ellanor.sudian.ui.widget.banner;

import com.ellanor.sudian.model.api.ActivityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * ShareCardView 的数据：一组 banner（ActivityBean，显示 imgUrl）。
 */
public class ShareCardItem {
    private List<ActivityBean> dataList = new ArrayList<>();

    public List<ActivityBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ActivityBean> dataList) {
        this.dataList = dataList == null ? new ArrayList<ActivityBean>() : dataList;
    }
}
