/*
 * Combines a user's profile, account status flags, the profile-page menu, registration bonus
 * amounts, real-name data and a quota change record in one serializable object. Every field has a
 * getter. Only values that can be edited locally have setters: nickname, head image, sex, address,
 * signature, read setting, real name, card number, watch state, num and time. Booleans default to
 * false and ints to 0 when absent, so missing data looks like a negative or zero answer.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息/实名信息
 */
public class UserAccount implements Serializable {

    /**
     * A String, while SucaiDbean keeps a publisher's id as a long, so one must be converted before
     * the two are compared.
     */
    private String id;//id
    private String userName;//用户名
    private String nickName;//昵称
    private String headUrl;//头像
    /**
     * An int code that reads 0 when absent, and this class does not define what its values mean.
     */
    private int sex;//性别
    private String address;//地区
    private String signature;//签名
    private String randomCode;//邀请码
    private String companyName;//公司
    /**
     * An int level, not a boolean like the flags below, and it reads 0 when absent.
     */
    private int ifBillVip;//会员等级
    private boolean ifSuperVip;//超级会员
    private boolean ifAuth;//已实名
    private boolean ifWxBind;//已绑定微信
    private boolean ifHavSetPwd;//已设置密码
    private boolean ifTags;//已设置标签
    private boolean ifHaveSetRead;//已设置消息
    private boolean ifRedCoupon;//有红包
    /**
     * The getter returns this same list, so a caller's changes affect this object. It is null when
     * absent.
     */
    private List<MineItemBean> mineList;//我的页面菜单
    private boolean needBindParentUser;//需要绑定邀请人
    /**
     * Both registration amounts are kept as strings, so no arithmetic is done on them here.
     */
    private String regGiveAmount;//注册送金额
    private String regWithdrawAmount;//注册可提现金额
    private String realName;//真实姓名
    /**
     * An int code, with cardTypeName as its display text. The two are separate fields and are not
     * kept in step.
     */
    private int cardType;//证件类型
    private String cardTypeName;//证件类型名
    private String cardNo;//证件号
    private String credentialsUrl;//证件照
    private String errorMsg;//提交实名失败提示
    /**
     * Read-only, unlike ifWatch, which has a setter so the follow state can be changed on this
     * object.
     */
    private boolean self;//自己
    private boolean ifWatch;//已关注
    private boolean hasPreWithinBuy;//有预告内购
    /**
     * These four fields describe one quota change entry and not the profile. addType defaults to
     * 0, and among the four only num has a setter here.
     */
    private int addType;//名额变动类型
    private String addTypeDesc;//名额变动说明
    private int num;//名额变动数
    private String createTimeStr;//时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getRandomCode() {
        return randomCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getIfBillVip() {
        return ifBillVip;
    }

    public boolean isIfSuperVip() {
        return ifSuperVip;
    }

    public boolean isIfAuth() {
        return ifAuth;
    }

    public boolean isIfWxBind() {
        return ifWxBind;
    }

    public boolean isIfHavSetPwd() {
        return ifHavSetPwd;
    }

    public boolean isIfTags() {
        return ifTags;
    }

    public boolean isIfHaveSetRead() {
        return ifHaveSetRead;
    }

    public void setIfHaveSetRead(boolean ifHaveSetRead) {
        this.ifHaveSetRead = ifHaveSetRead;
    }

    public boolean isIfRedCoupon() {
        return ifRedCoupon;
    }

    public List<MineItemBean> getMineList() {
        return mineList;
    }

    public boolean isNeedBindParentUser() {
        return needBindParentUser;
    }

    public String getRegGiveAmount() {
        return regGiveAmount;
    }

    public String getRegWithdrawAmount() {
        return regWithdrawAmount;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getCardType() {
        return cardType;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCredentialsUrl() {
        return credentialsUrl;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isIfWatch() {
        return ifWatch;
    }

    public void setIfWatch(boolean ifWatch) {
        this.ifWatch = ifWatch;
    }

    public boolean isHasPreWithinBuy() {
        return hasPreWithinBuy;
    }

    public int getAddType() {
        return addType;
    }

    public String getAddTypeDesc() {
        return addTypeDesc;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
