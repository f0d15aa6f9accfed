/*
 * Holds the results of login and account requests, one mutable field per result. Nothing links the
 * fields, so each stays null until its own setter runs and is never cleared when another is set.
 */
package com.ellanor.sudian.model.local;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.sudian.model.api.DrawType;
import com.ellanor.sudian.model.api.ProvinceBean;
import com.ellanor.sudian.model.api.RsaBean;
import com.ellanor.sudian.model.api.SexBean;
import com.ellanor.sudian.model.api.TagModel;
import com.ellanor.sudian.model.api.UserAccount;

import java.util.List;

/**
 * 登录/账号
 */
public class LoginModel extends BaseLangViewModel {

    private UserAccount userAccount;//用户信息
    /**
     * If this is still null, there is no public key available to encrypt the password with.
     */
    private RsaBean rsaBean;//密码加密公钥
    private String tip;//登录提示
    private DrawType drawType;//注册红包提现方式
    /**
     * Stays as last set until replaced, so a new rebind flow that reads it before its own first
     * step finishes sees the previous signature.
     */
    private String signStr;//换绑手机第一步的签名
    private List<TagModel> tagList;//标签
    /**
     * Shares its element type with MineModel.provinceBeanList, but the two are separate fields
     * that are filled independently.
     */
    private List<ProvinceBean> provinceBeanList;//省市区
    private SexBean sexBean;//性别头像

    public UserAccount getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;
    }

    public RsaBean getRsaBean() {
        return rsaBean;
    }

    public void setRsaBean(RsaBean rsaBean) {
        this.rsaBean = rsaBean;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public DrawType getDrawType() {
        return drawType;
    }

    public void setDrawType(DrawType drawType) {
        this.drawType = drawType;
    }

    public String getSignStr() {
        return signStr;
    }

    public void setSignStr(String signStr) {
        this.signStr = signStr;
    }

    public List<TagModel> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagModel> tagList) {
        this.tagList = tagList;
    }

    public List<ProvinceBean> getProvinceBeanList() {
        return provinceBeanList;
    }

    public void setProvinceBeanList(List<ProvinceBean> provinceBeanList) {
        this.provinceBeanList = provinceBeanList;
    }

    public SexBean getSexBean() {
        return sexBean;
    }

    public void setSexBean(SexBean sexBean) {
        this.sexBean = sexBean;
    }
}
