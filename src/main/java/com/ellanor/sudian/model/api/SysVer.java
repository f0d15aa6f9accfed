/*
 * Carries app and mini-program version data together with popup, coupon, ad and feature-switch
 * settings in one Serializable bean. Every field is reached only through a plain getter and
 * setter, with no checks or derived values. Unset references stay null, booleans false and ints 0,
 * so readers must treat a missing popup or URL as null rather than as an empty value.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

//系统升级
public class SysVer implements Serializable {

    /**
     * 优惠劵活动开关
     */
    private ActivityBean activityRedPacket;
    /**
     * 是否开启klout 积分文案提示
     */
    private boolean isShowScoreVipContent;
    /**
     * 授予 vip 用户昵称文案
     */
    private String grantVipUserNickNameContent;
    /**
     * 授予 vip 用户状态开关
     */
    private boolean isShowGrantVipContent;
    /**
     * 小程序包下载
     */
    private String wxZipDownUrl;
    /**
     * 新用户优惠劵弹框
     */
    private ADBean newUserCoupon;
    /**
     *新人转发红包弹框
     */
    private ADBean newPopCoupon;
    /**
     *打开app 弹框图
     */
    private ADBean openPopImg;
    /**
     *打开app 弹框优惠劵
     */
    private ADBean openPopCoupon;
    /**
     *打开app 开屏广告
     */
    private ADBean openScreenAd;
    /**
     *是否提现
     */
    private boolean ifCash;
    /**
     * 是否更新的标志位
     */
    private int updateFlag;
    /**
     * 小程序用户包下载
     */
    private String wxUserDownUrl;
    /**
     * 小程序小程序素材下载地址
     */
    private String wxMaterialDownUrl;
    /**
     * 版本号
     */
    private String verValue;
    /**
     * 微信小程序版本号
     */
    private int wxVerNo;
    /**
     * 备注
     */
    private String remark;
    /**
     * 下载连接
     */
    private String downloadUrl;
    /**
     * ID
     */
    private int id;

    public ActivityBean getActivityRedPacket() {
        return activityRedPacket;
    }

    public void setActivityRedPacket(ActivityBean activityRedPacket) {
        this.activityRedPacket = activityRedPacket;
    }

    /**
     * The accessors are named isShowScoreVipContent and setShowScoreVipContent, so bean
     * introspection sees a property called showScoreVipContent, while anything that binds by field
     * name sees isShowScoreVipContent; renaming either side changes which key maps.
     */
    public boolean isShowScoreVipContent() {
        return isShowScoreVipContent;
    }

    public void setShowScoreVipContent(boolean showScoreVipContent) {
        isShowScoreVipContent = showScoreVipContent;
    }

    public String getGrantVipUserNickNameContent() {
        return grantVipUserNickNameContent;
    }

    public void setGrantVipUserNickNameContent(String grantVipUserNickNameContent) {
        this.grantVipUserNickNameContent = grantVipUserNickNameContent;
    }

    /**
     * Same naming split as the score flag: the field isShowGrantVipContent is exposed as the bean
     * property showGrantVipContent.
     */
    public boolean isShowGrantVipContent() {
        return isShowGrantVipContent;
    }

    public void setShowGrantVipContent(boolean showGrantVipContent) {
        isShowGrantVipContent = showGrantVipContent;
    }

    public String getWxZipDownUrl() {
        return wxZipDownUrl;
    }

    public void setWxZipDownUrl(String wxZipDownUrl) {
        this.wxZipDownUrl = wxZipDownUrl;
    }

    /**
     * The five ADBean fields are independent references, so setting one never touches the others,
     * and an unset one returns null rather than an empty bean.
     */
    public ADBean getNewUserCoupon() {
        return newUserCoupon;
    }

    public void setNewUserCoupon(ADBean newUserCoupon) {
        this.newUserCoupon = newUserCoupon;
    }

    public ADBean getNewPopCoupon() {
        return newPopCoupon;
    }

    public void setNewPopCoupon(ADBean newPopCoupon) {
        this.newPopCoupon = newPopCoupon;
    }

    public ADBean getOpenPopImg() {
        return openPopImg;
    }

    public void setOpenPopImg(ADBean openPopImg) {
        this.openPopImg = openPopImg;
    }

    public ADBean getOpenPopCoupon() {
        return openPopCoupon;
    }

    public void setOpenPopCoupon(ADBean openPopCoupon) {
        this.openPopCoupon = openPopCoupon;
    }

    public ADBean getOpenScreenAd() {
        return openScreenAd;
    }

    public void setOpenScreenAd(ADBean openScreenAd) {
        this.openScreenAd = openScreenAd;
    }

    /**
     * The accessor name isIfCash gives the bean property ifCash, matching the field; it reads
     * false when never set.
     */
    public boolean isIfCash() {
        return ifCash;
    }

    public void setIfCash(boolean ifCash) {
        this.ifCash = ifCash;
    }

    public String getWxUserDownUrl() {
        return wxUserDownUrl;
    }

    public void setWxUserDownUrl(String wxUserDownUrl) {
        this.wxUserDownUrl = wxUserDownUrl;
    }

    public String getWxMaterialDownUrl() {
        return wxMaterialDownUrl;
    }

    public void setWxMaterialDownUrl(String wxMaterialDownUrl) {
        this.wxMaterialDownUrl = wxMaterialDownUrl;
    }

    /**
     * wxVerNo is an int while verValue is a String, so only the mini-program version can be
     * compared with < directly; an unset wxVerNo reads as 0.
     */
    public int getWxVerNo() {
        return wxVerNo;
    }

    public void setWxVerNo(int wxVerNo) {
        this.wxVerNo = wxVerNo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * updateFlag is a plain int with no mapping to named states here, and it reads 0 until set.
     */
    public int getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(int updateFlag) {
        this.updateFlag = updateFlag;
    }

    public String getVerValue() {
        return verValue;
    }

    public void setVerValue(String verValue) {
        this.verValue = verValue;
    }
}
