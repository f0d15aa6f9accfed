/*
 * Two no-argument callbacks, goNext and goPrevious, with no shared state.
 */
package com.ellanor.sudian.myinterface;

/**
 * 商品分类上一个下一个按钮回调
 */

public interface ClassNextI {
    void goNext();
    void goPrevious();
}
