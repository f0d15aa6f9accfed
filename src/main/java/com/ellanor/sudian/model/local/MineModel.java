/*
 * Collects the state of the personal-center screens: account and real-name data, order counts,
 * sharing, uploads, coupons, addresses and the Zg cart with its totals. Each field is an
 * independent mutable reference with a getter and setter. None is derived from another and nothing
 * resets them together, so values from earlier requests remain until overwritten.
 */
package com.ellanor.sudian.model.local;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.sudian.model.api.AddrBean;
import com.ellanor.sudian.model.api.BreakUpBean;
import com.ellanor.sudian.model.api.CardTypeBean;
import com.ellanor.sudian.model.api.Coupon;
import com.ellanor.sudian.model.api.PayResultReturnCashDetial;
import com.ellanor.sudian.model.api.ProvinceBean;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.api.TradeCountBean;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.api.ZgCartInfo;
import com.ellanor.sudian.model.api.ZgCartList;

import java.util.List;

/**
 * 我的
 */
public class MineModel extends BaseLangViewModel {

    /**
     * userAccount, info and authList all use UserAccount but are separate slots; writing one
     * leaves the others unchanged, so a screen must read the slot its own request filled.
     */
    private UserAccount userAccount;//用户信息/实名信息
    private UserAccount info;//提交实名并提现的结果
    private TradeCountBean tradeCountBean;//订单数量
    private ShareBean shareBean;//分享信息
    private BreakUpBean breakUpBean;//订单拆分
    /**
     * One list serves both document types and feedback types, so whichever request stored last
     * decides its contents.
     */
    private List<CardTypeBean> cardTypeBeanList;//证件类型/反馈类型
    /**
     * Holds only the latest upload; a second upload overwrites the first.
     */
    private String upImgUrl;//上传后的图片
    private String otherServiceId;//提交的服务单id
    /**
     * The setter stores the caller's list reference as given, so later changes the caller makes to
     * that list show here too.
     */
    private List<Coupon> couponList;//优惠券
    private PayResultReturnCashDetial payResultReturnCashDetial;//分享返现
    /**
     * Null until set; null and an empty list are distinct states that the setter passes through
     * unchanged.
     */
    private List<AddrBean> addrList;//收货地址
    private List<UserAccount> authList;//实名信息
    private List<ProvinceBean> provinceBeanList;//省市区
    /**
     * zgCarList and zgCartInfo come from separate setters, so the item lists and the count and
     * price totals can disagree if only one of them is refreshed.
     */
    private ZgCartList zgCarList;//专供购物车
    private ZgCartInfo zgCartInfo;//专供购物车统计

    public UserAccount getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;
    }

    public UserAccount getInfo() {
        return info;
    }

    public void setInfo(UserAccount info) {
        this.info = info;
    }

    public TradeCountBean getTradeCountBean() {
        return tradeCountBean;
    }

    public void setTradeCountBean(TradeCountBean tradeCountBean) {
        this.tradeCountBean = tradeCountBean;
    }

    public ShareBean getShareBean() {
        return shareBean;
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public BreakUpBean getBreakUpBean() {
        return breakUpBean;
    }

    public void setBreakUpBean(BreakUpBean breakUpBean) {
        this.breakUpBean = breakUpBean;
    }

    public List<CardTypeBean> getCardTypeBeanList() {
        return cardTypeBeanList;
    }

    public void setCardTypeBeanList(List<CardTypeBean> cardTypeBeanList) {
        this.cardTypeBeanList = cardTypeBeanList;
    }

    public String getUpImgUrl() {
        return upImgUrl;
    }

    public void setUpImgUrl(String upImgUrl) {
        this.upImgUrl = upImgUrl;
    }

    public String getOtherServiceId() {
        return otherServiceId;
    }

    public void setOtherServiceId(String otherServiceId) {
        this.otherServiceId = otherServiceId;
    }

    public List<Coupon> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
    }

    public PayResultReturnCashDetial getPayResultReturnCashDetial() {
        return payResultReturnCashDetial;
    }

    public void setPayResultReturnCashDetial(PayResultReturnCashDetial payResultReturnCashDetial) {
        this.payResultReturnCashDetial = payResultReturnCashDetial;
    }

    public List<AddrBean> getAddrList() {
        return addrList;
    }

    public void setAddrList(List<AddrBean> addrList) {
        this.addrList = addrList;
    }

    public List<UserAccount> getAuthList() {
        return authList;
    }

    public void setAuthList(List<UserAccount> authList) {
        this.authList = authList;
    }

    public List<ProvinceBean> getProvinceBeanList() {
        return provinceBeanList;
    }

    public void setProvinceBeanList(List<ProvinceBean> provinceBeanList) {
        this.provinceBeanList = provinceBeanList;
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
