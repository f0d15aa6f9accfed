/*
 * A mutable code-and-name pair for one return carrier. Both are strings with plain getters and
 * setters and no checks.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 退货物流公司
 */
public class RefundPost implements Serializable {

    private String code;//编码
    private String name;//名称

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
