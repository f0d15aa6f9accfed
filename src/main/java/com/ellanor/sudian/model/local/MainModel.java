/*
 * Main-screen view model that bundles a coupon popup, a push-setting flag, the cart count, the
 * SysVer version bean and a label popup. It stores each value as set and derives nothing.
 */
package com.ellanor.sudian.model.local;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.sudian.model.api.HomeCouponBonus;
import com.ellanor.sudian.model.api.SysVer;
import com.ellanor.sudian.model.api.UserLablePopup;

public class MainModel extends BaseLangViewModel {
    /**
     * 首页优惠劵弹框
     */
    private HomeCouponBonus homeCouponBonus;
    /**
     * 是否进行过推送设置
     * */
    private boolean ifHaveSetRead;
    /**
     * 购物车数量
     */
    private int cartCount;
    /**
     * 版本信息
     */
    private SysVer sys;
    /**
     * 标签弹框
     */
    private UserLablePopup userLablePopup;

    public HomeCouponBonus getHomeCouponBonus() {
        return homeCouponBonus;
    }

    public void setHomeCouponBonus(HomeCouponBonus homeCouponBonus) {
        this.homeCouponBonus = homeCouponBonus;
    }

    public boolean isIfHaveSetRead() {
        return ifHaveSetRead;
    }

    public void setIfHaveSetRead(boolean ifHaveSetRead) {
        this.ifHaveSetRead = ifHaveSetRead;
    }

    /**
     * cartCount is an int starting at 0, so a count that was never set reads as an empty cart.
     */
    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    /**
     * Returns the SysVer bean itself rather than a copy, so changes made through it are seen by
     * every holder of this model.
     */
    public SysVer getSys() {
        return sys;
    }

    public void setSys(SysVer sys) {
        this.sys = sys;
    }

    public UserLablePopup getUserLablePopup() {
        return userLablePopup;
    }

    public void setUserLablePopup(UserLablePopup userLablePopup) {
        this.userLablePopup = userLablePopup;
    }
}
