/*
 * Receives a permission request's result through two argument-free callbacks.
 */
package com.ellanor.videolab.myinteface;

/**
 * 悬浮窗权限申请监听类
 */
public interface OnWindowPermissionListener {
    void onSuccess();
    void onFailure();
}
