/*
 * Names one category tab of hot-selling items by numeric id and name, with a flag marking it as
 * the main-pushed tab; all three fields are readable and writable.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 爆款分类
 */
public class HotSellTab implements Serializable {

    private long id;
    private String name;
    private boolean ifMainPush;//是否主推

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIfMainPush() {
        return ifMainPush;
    }

    public void setIfMainPush(boolean ifMainPush) {
        this.ifMainPush = ifMainPush;
    }
}
