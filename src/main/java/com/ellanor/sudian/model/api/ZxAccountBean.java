/*
 * Describes one account-closing condition and whether it is met; both fields are mutable.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 注销条件
 */
public class ZxAccountBean implements Serializable {

    /**
     * An unset instance reads 0, which is neither 1 nor 2.
     */
    private int imgType;//1:满足 2:不满足
    private String title;//条件

    public int getImgType() {
        return imgType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
