/*
 * Plain holder for the settings page's state (the user's account, version info, WeChat info and
 * the signature string for the security check), where each field stays null until its setter is
 * called and nothing here validates or links the values.
 */
package com.ellanor.sudian.model.local;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.sudian.model.api.SysVer;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.api.WxInfoBean;

/**
 * 设置
 */
public class SettingModel extends BaseLangViewModel {

    private UserAccount userAccount;//用户信息
    private SysVer sys;//版本信息
    private WxInfoBean wxInfoBean;//微信信息
    private String signStr;//安全验证的签名

    public UserAccount getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;
    }

    public SysVer getSys() {
        return sys;
    }

    public void setSys(SysVer sys) {
        this.sys = sys;
    }

    public WxInfoBean getWxInfoBean() {
        return wxInfoBean;
    }

    public void setWxInfoBean(WxInfoBean wxInfoBean) {
        this.wxInfoBean = wxInfoBean;
    }

    public String getSignStr() {
        return signStr;
    }

    public void setSignStr(String signStr) {
        this.signStr = signStr;
    }
}
