/*
 * Describes one internal-purchase tab by an int type and its display title, both readable and
 * writable.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 内购tab
 */
public class InbuyTabBean implements Serializable {

    private int type;
    private String title;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
