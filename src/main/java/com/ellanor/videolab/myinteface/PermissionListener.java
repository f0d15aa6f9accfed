/*
 * Reports a permission result, passing denied entries as a string list.
 */
package com.ellanor.videolab.myinteface;

import java.util.List;

/**
 * 权限申请监听类
 */
public interface PermissionListener {
    void onGranted();
    void onDenied(List<String> deniedList);
}
