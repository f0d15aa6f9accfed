/*
 * Holds one country-pavilion tag as a String id and a tag name, both readable and writable.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 国家馆标签
 */
public class NewTagModel implements Serializable {

    private String id;//标签id
    private String tagName;//标签名

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
