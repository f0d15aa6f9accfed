/*
 * Holds one logistics entry: detail text, time and status as ready-made strings, plus the carrier
 * name and tracking number.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 物流信息
 */
public class LogisticsBean implements Serializable {

    /**
     * Only context has a setter; the other four fields are read-only outside the class.
     */
    private String context;//物流详情
    private String ftimeString;//时间
    private String statustxt;//状态
    private String logisticsName;//物流公司
    private String postId;//物流单号

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getFtimeString() {
        return ftimeString;
    }

    public String getStatustxt() {
        return statustxt;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public String getPostId() {
        return postId;
    }
}
