/*
 * One step of refund progress, made of a text and a time string already formatted as text. The
 * time is never parsed here, so nothing in this class orders steps by it.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 退款进度
 */
public class RefundProBean implements Serializable {

    private String progressContent;//进度
    private String createTimeStr;//时间

    public String getProgressContent() {
        return progressContent;
    }

    public void setProgressContent(String progressContent) {
        this.progressContent = progressContent;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
