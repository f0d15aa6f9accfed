/*
 * Holds one product parameter as a title and a description string, both readable and writable.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 商品参数
 */
public class Info implements Serializable {

    private String title;
    private String des;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
