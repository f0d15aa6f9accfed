/*
 * Extends LangHttpInterface with one more callback that receives an int httpCode.
 */
package com.ellanor.sudian.myinterface;

import com.example.test.andlang.andlangutil.LangHttpInterface;

/**
 * Get和Post数据的回调接口
 */

public interface MyHttpInterface<T> extends LangHttpInterface<T> {
    void errorCode(int httpCode);
}
