/*
 * Returns the result of publishing an internal purchase: a title and the list of goods that could
 * not be included, null when unset.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.List;

/**
 * 内购发布结果
 */
public class InbuyPubResBean implements Serializable {

    private String title;
    private List<GoodBean> goodsList;//不能内购的商品

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<GoodBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodBean> goodsList) {
        this.goodsList = goodsList;
    }
}
