/*
 * Pairs a document type's display name with the value that identifies it; both are plain Strings
 * with getters and setters.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 证件类型
 */
public class CardTypeBean implements Serializable {

    private String name;//名称
    private String value;//值

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
