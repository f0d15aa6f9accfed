/*
 * Holds one themed section together with the goods shown under it: an id, a title, a banner image,
 * a link, an internal-purchase id and a list of GoodBean. Every field has a plain getter and
 * setter with no checks, so any field may be null or left at its default.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.List;

/**
 * 带商品列表的专题
 */
public class ActivityGoodBean implements Serializable {

    private long id;//专题id
    private String title;//标题
    private String imgUrl;//banner图
    private String adrUrl;//跳转链接
    /**
     * Kept as a String here, while GoodBean stores its own withinBuyId as a long, so comparing the
     * two needs a conversion.
     */
    private String withinBuyId;//内购id
    private List<GoodBean> goodsList;//专题商品

    public long getId() {
        return id;
    }

    public void setId(long id) {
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

    public String getAdrUrl() {
        return adrUrl;
    }

    public void setAdrUrl(String adrUrl) {
        this.adrUrl = adrUrl;
    }

    public String getWithinBuyId() {
        return withinBuyId;
    }

    public void setWithinBuyId(String withinBuyId) {
        this.withinBuyId = withinBuyId;
    }

    public List<GoodBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodBean> goodsList) {
        this.goodsList = goodsList;
    }
}
