package com.example.test.andlang.util;

/**
 * 安装apk回调
 */
public interface InstallApkListener {

    /**
     * 无法打开安装界面
     */
    void fail();
}
