/*
 * Gives product dialogs empty default hooks, so a subclass overrides only those it uses.
 */
package com.ellanor.sudian.ui.widget.dialog;

/**
 * 描述:规格弹窗基类
 */
public abstract class BaseProductDialog {

    public void showDialog() {
    };

    public void setIsJoin(boolean isJoin) {
    }

    public void setLive() {
    }
    public void cancelDialog() {
    }

    public void setBtnFlag(int btnFlag){
    }

}
