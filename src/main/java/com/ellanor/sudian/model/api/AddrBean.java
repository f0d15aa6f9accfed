/*
 * Holds one delivery address: an id, the recipient, a phone number, province, city, area and
 * street detail.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddrBean implements Serializable {

    private String id;
    /**
     * Recipient, phone, province and city have getters but no setters, so only the id, area and
     * address can be changed through this class.
     */
    private String personName;//收货人
    private String servNum;//手机号
    private String province;
    private String city;
    private String area;
    private String address;//详细地址

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPersonName() {
        return personName;
    }

    public String getServNum() {
        return servNum;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
