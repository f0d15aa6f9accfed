/*
 * Pairs an authorized user's details with a prompt message; either may be null, since the class
 * sets neither and checks nothing.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 授权玩主
 */
public class InBuyAuthUserBean implements Serializable {

    private UserDetail userInfo;
    private String message;//提示

    public UserDetail getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserDetail userInfo) {
        this.userInfo = userInfo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
