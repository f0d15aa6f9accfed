package com.ellanor.videolab.bean;

import java.util.List;

/**
 * Groups everything one live-video screen needs in a single object: a message, follow and talk
 * status, coupons, share data, the video, a GonggaoBean list, goods and the anchor. Unlike
 * LiveAnchor, it does not implement Serializable.
 */
public class LiveVideoModel {
    private String message;
    /**
     * Separate from LiveAnchor's own ifWatch; nothing here keeps the two flags in step.
     */
    private boolean ifWatch;
    private int talkStatus;
    /**
     * A coupon list and a single coupon are stored side by side, and nothing ties the single
     * coupon to a member of the list.
     */
    private List<Coupon> couponList;
    private ShareBean shareBean;
    private Coupon coupon;
    private LiveVideoBean liveVideo;
    /**
     * A list of the same type that LiveVideoYjAdapter renders and LiveVideoRightFragment.setData
     * accepts.
     */
    private List<GonggaoBean> ggList;
    private List<GoodBean> goodsList;
    private LiveAnchor liveAnchor;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isIfWatch() {
        return ifWatch;
    }

    public void setIfWatch(boolean ifWatch) {
        this.ifWatch = ifWatch;
    }

    public int getTalkStatus() {
        return talkStatus;
    }

    public void setTalkStatus(int talkStatus) {
        this.talkStatus = talkStatus;
    }

    public List<Coupon> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
    }

    public ShareBean getShareBean() {
        return shareBean;
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public LiveVideoBean getLiveVideo() {
        return liveVideo;
    }

    public void setLiveVideo(LiveVideoBean liveVideo) {
        this.liveVideo = liveVideo;
    }

    public List<GonggaoBean> getGgList() {
        return ggList;
    }

    public void setGgList(List<GonggaoBean> ggList) {
        this.ggList = ggList;
    }

    public List<GoodBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    public LiveAnchor getLiveAnchor() {
        return liveAnchor;
    }

    public void setLiveAnchor(LiveAnchor liveAnchor) {
        this.liveAnchor = liveAnchor;
    }
}
