/*
 * Carries the text of an internal-purchase commission explanation in three strings; title and
 * content are writable, while explain can only be read from outside.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 内购提成说明
 */
public class InbuyRoyaltyTipBean implements Serializable {

    private String title;
    private String content;
    private String explain;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExplain() {
        return explain;
    }
}
