/*
 * Holds product-detail page state: the product and gift details, sharing, cart and favourite
 * status, coupons, notes, restock alerts, group-buy data, material and the Zg cart with its
 * totals. Each field is a separate mutable slot with no link to the others, so a reader sees
 * whatever the last setter stored.
 */
package com.ellanor.sudian.model.local;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.sudian.model.api.Coupon;
import com.ellanor.sudian.model.api.Group;
import com.ellanor.sudian.model.api.GroupUser;
import com.ellanor.sudian.model.api.Info;
import com.ellanor.sudian.model.api.Product;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.api.SucaiBean;
import com.ellanor.sudian.model.api.ZgCartInfo;
import com.ellanor.sudian.model.api.ZgCartList;

import java.util.List;

/**
 * 商品详情
 */
public class ProductModel extends BaseLangViewModel {

    private Product product;//商品详情
    /**
     * product and gift share the Product type but are separate slots; setting one does not fill
     * the other.
     */
    private Product gift;//礼包详情
    private ShareBean shareBean;//分享信息
    /**
     * cartCount and collection are boxed types, so they are null until set; unboxing a null, as in
     * if (getCollection()) or int n = getCartCount(), throws a NullPointerException.
     */
    private Integer cartCount;//购物车数量
    private Boolean collection;//已收藏
    private List<Coupon> couponList;//可领优惠券
    /**
     * Held separately from couponList, so this id is not checked against that list.
     */
    private String couponId;//要领取的优惠券
    private List<Info> infos;//商品说明
    private String notifyPhone;//到货提醒手机号
    /**
     * joinGroupList and allGroupList are distinct lists, and a group can appear in both since
     * nothing here removes duplicates.
     */
    private List<Group> joinGroupList;//可参与的团
    private List<Group> allGroupList;//全部的团
    private List<GroupUser> groupUserList;//拼团用户
    private SucaiBean sucaiBean;//最新素材
    /**
     * Shares the ZgCartList and ZgCartInfo types with MineModel but holds its own references, set
     * only through these setters.
     */
    private ZgCartList zgCarList;//专供购物车
    private ZgCartInfo zgCartInfo;//专供购物车统计

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public Product getGift() {
        return gift;
    }

    public void setGift(Product gift) {
        this.gift = gift;
    }

    public ShareBean getShareBean() {
        return shareBean;
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public Integer getCartCount() {
        return cartCount;
    }

    public void setCartCount(Integer cartCount) {
        this.cartCount = cartCount;
    }

    public Boolean getCollection() {
        return collection;
    }

    public void setCollection(Boolean collection) {
        this.collection = collection;
    }

    public List<Coupon> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public List<Info> getInfos() {
        return infos;
    }

    public void setInfos(List<Info> infos) {
        this.infos = infos;
    }

    public String getNotifyPhone() {
        return notifyPhone;
    }

    public void setNotifyPhone(String notifyPhone) {
        this.notifyPhone = notifyPhone;
    }

    public List<Group> getJoinGroupList() {
        return joinGroupList;
    }

    public void setJoinGroupList(List<Group> joinGroupList) {
        this.joinGroupList = joinGroupList;
    }

    public void setAllGroupList(List<Group> allGroupList) {
        this.allGroupList = allGroupList;
    }

    public List<GroupUser> getGroupUserList() {
        return groupUserList;
    }

    public void setGroupUserList(List<GroupUser> groupUserList) {
        this.groupUserList = groupUserList;
    }

    public SucaiBean getSucaiBean() {
        return sucaiBean;
    }

    public void setSucaiBean(SucaiBean sucaiBean) {
        this.sucaiBean = sucaiBean;
    }

    public ZgCartList getZgCarList() {
        return zgCarList;
    }

    public void setZgCarList(ZgCartList zgCarList) {
        this.zgCarList = zgCarList;
    }

    public ZgCartInfo getZgCartInfo() {
        return zgCartInfo;
    }

    public void setZgCartInfo(ZgCartInfo zgCartInfo) {
        this.zgCartInfo = zgCartInfo;
    }
}
