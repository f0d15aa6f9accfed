/*
 * Describes one session of an internal purchase with id, title, image and goods count, plus a
 * check flag toggled through setCheck to mark the selected session; nothing here keeps only one
 * session checked.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 内购分场
 */
public class InBuySession implements Serializable {

    private String id;
    private String title;
    private String imgUrl;
    private int goodsCount;//商品数
    private boolean check;//选中

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
