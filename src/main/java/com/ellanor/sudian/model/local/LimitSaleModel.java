/*
 * One item in the flash-sale list, where type decides which payload the row uses.
 */
package com.ellanor.sudian.model.local;

import com.ellanor.sudian.model.api.BannerGoodBean;
import com.ellanor.sudian.model.api.GoodBean;

/**
 * 限时抢购列表项
 */
public class LimitSaleModel {

    /**
     * Defaults to 0, which is none of the listed kinds; setting type clears neither bannerGoodBean
     * nor good, so a reused item can keep an old payload.
     */
    private int type;//1:banner 2:商品 3:底部加载 4:标题 5:瀑布流商品
    private BannerGoodBean bannerGoodBean;//banner
    private GoodBean good;//商品
    private int bootomState;//底部加载状态 0:可加载 1:加载中

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BannerGoodBean getBannerGoodBean() {
        return bannerGoodBean;
    }

    public void setBannerGoodBean(BannerGoodBean bannerGoodBean) {
        this.bannerGoodBean = bannerGoodBean;
    }

    public GoodBean getGood() {
        return good;
    }

    public void setGood(GoodBean good) {
        this.good = good;
    }

    public int getBootomState() {
        return bootomState;
    }

    public void setBootomState(int bootomState) {
        this.bootomState = bootomState;
    }
}
