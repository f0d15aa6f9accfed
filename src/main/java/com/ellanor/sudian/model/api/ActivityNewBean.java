/*
 * Groups a background colour with a list of ActivityitemitemBean image entries for one section;
 * the colour is kept as an unparsed String and both fields stay null until set.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.List;

/**
 * 一组图片专题
 */
public class ActivityNewBean implements Serializable {

    private String bgColor;//背景色
    private List<ActivityitemitemBean> detailList;//图片数据

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public List<ActivityitemitemBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<ActivityitemitemBean> detailList) {
        this.detailList = detailList;
    }
}
