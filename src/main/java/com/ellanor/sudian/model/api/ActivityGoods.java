/*
 * Splits a set of GoodBean items into banner goods and the rest; both lists have only getters, so
 * this class never fills or changes them and either may be null.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.List;

/**
 * 活动商品
 */
public class ActivityGoods implements Serializable {

    private List<GoodBean> bannerGoods;//banner商品
    private List<GoodBean> notBannerGoods;//非banner商品

    public List<GoodBean> getBannerGoods() {
        return bannerGoods;
    }

    public List<GoodBean> getNotBannerGoods() {
        return notBannerGoods;
    }
}
