/*
 * Plain, non-serializable pair of a toast message and an integer type, where the type reads 0
 * until set.
 */
package com.ellanor.sudian.model.api;

public class InbuyAddInfoBean {
    private String toast;
    private int type;

    public String getToast() {
        return toast;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
