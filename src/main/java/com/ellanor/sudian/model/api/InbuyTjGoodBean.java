/*
 * Pairs a title with one page of recommended GoodBean items; the page can be read but not set from
 * outside.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 内购推荐商品
 */
public class InbuyTjGoodBean implements Serializable {

    private String title;
    private BasePage<GoodBean> pageInfo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BasePage<GoodBean> getPageInfo() {
        return pageInfo;
    }
}
