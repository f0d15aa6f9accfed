/*
 * Pairs a bank's id with its display name; both are plain Strings with getters and setters and no
 * checks, so either may be null.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 银行
 */
public class BankBean implements Serializable {

    private String id;
    private String name;//银行名称

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
