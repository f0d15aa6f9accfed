/*
 * Two no-argument callbacks; neither returns anything to the caller.
 */
package com.ellanor.sudian.myinterface;

public interface ClickDialogI {
    //点击图片
    void clickImg();
    //取消弹窗
    void cancelDialog();
}
