/*
 * One-method callback that passes a single String value.
 */
package com.ellanor.sudian.myinterface;

public interface WheelCommonI {
    void selectStr(String str);
}
