/*
 * Two no-argument callbacks, like Confirm2OKI but with the cancel method named executeCancel.
 */
package com.ellanor.sudian.myinterface;

public interface ConfirmOKI {
    //确认按钮回调
    void executeOk();
    //取消按钮回调
    void executeCancel();
}
