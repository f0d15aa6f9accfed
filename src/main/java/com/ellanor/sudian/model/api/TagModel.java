/*
 * One user tag with an id, a name and a selected flag, all mutable. The selected state can be
 * flipped on the same object with setIfChecked.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 用户标签
 */
public class TagModel implements Serializable {

    private int id;//标签id
    private String tagName;//标签名
    private boolean ifChecked;//已选

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isIfChecked() {
        return ifChecked;
    }

    public void setIfChecked(boolean ifChecked) {
        this.ifChecked = ifChecked;
    }
}
