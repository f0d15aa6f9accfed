/*
 * Non-serializable holder that combines an ownMarket flag, an InBuySession named classify and an
 * InbuyInfoBean named withInBuy. The two object fields stay null until set, and the accessors
 * store and return values unchanged.
 */
package com.ellanor.sudian.model.api;

public class InbuyClassifyDBean {


    private boolean ownMarket;
    private InBuySession classify;
    private InbuyInfoBean withInBuy;

    public boolean isOwnMarket() {
        return ownMarket;
    }

    public void setOwnMarket(boolean ownMarket) {
        this.ownMarket = ownMarket;
    }

    public InBuySession getClassify() {
        return classify;
    }

    public void setClassify(InBuySession classify) {
        this.classify = classify;
    }

    public InbuyInfoBean getWithInBuy() {
        return withInBuy;
    }

    public void setWithInBuy(InbuyInfoBean withInBuy) {
        this.withInBuy = withInBuy;
    }
}
