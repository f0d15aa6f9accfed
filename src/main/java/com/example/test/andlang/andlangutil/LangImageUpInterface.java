/*
 * Callback pair reporting an uploaded image's URL, or a failure already shown.
 */
package com.example.test.andlang.andlangutil;

/**
 * 图片上传回调，返回上传后的图片地址
 */
public interface LangImageUpInterface {

    void success(String imgUrl);

    /** 上传失败(已提示) */
    default void fail() {
    }
}
