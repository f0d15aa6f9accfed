/*
 * Holds the identity details given for one mobile number: a name, an ID number and three photo
 * references. Only mobile and name can be changed through setters. The ID number and the photos
 * are read-only here and stay null until deserialization fills them.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 联通入网资料
 */
public class PhoneLTDetailBean implements Serializable {

    private String mobile;//手机号
    private String name;//姓名
    private String idCard;//身份证号
    private String frontPhoto;//身份证正面
    private String backPhoto;//身份证反面
    private String idCardPhoto;//手持身份证

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getFrontPhoto() {
        return frontPhoto;
    }

    public String getBackPhoto() {
        return backPhoto;
    }

    public String getIdCardPhoto() {
        return idCardPhoto;
    }
}
