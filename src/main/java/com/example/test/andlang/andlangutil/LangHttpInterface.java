package com.example.test.andlang.andlangutil;

/**
 * 网络请求回调，都在主线程回调
 */
public interface LangHttpInterface<T> {

    /**
     * 请求成功且有数据
     */
    void success(T data);

    /**
     * 请求成功但没有数据
     */
    void empty();

    /**
     * 服务器返回错误code
     */
    void error();

    /**
     * 请求失败：没有响应、http状态错误、数据解析失败
     */
    void fail();
}
