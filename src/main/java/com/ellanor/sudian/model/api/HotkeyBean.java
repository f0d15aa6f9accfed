/*
 * Wraps a single hot search word as a String value that can be read and replaced.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 热搜词
 */
public class HotkeyBean implements Serializable {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
