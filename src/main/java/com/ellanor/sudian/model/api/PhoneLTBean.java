/*
 * Pairs a number id with its mobile number as a mutable serializable value. Both are strings, so
 * the id is never parsed here.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 联通号码
 */
public class PhoneLTBean implements Serializable {

    private String id;//号码id
    private String mobile;//手机号

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
