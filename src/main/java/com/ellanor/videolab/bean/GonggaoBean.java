/*
 * Carries one live-room announcement: its text and a creation time already held as a display
 * string, both readable and writable through plain getters and setters.
 */
package com.ellanor.videolab.bean;

import java.io.Serializable;

/**
 * 直播间公告
 */
public class GonggaoBean implements Serializable {

    private String content;//内容
    private String createTimeStr;//时间

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
