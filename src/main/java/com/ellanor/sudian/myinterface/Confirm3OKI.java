/*
 * Same shape as Confirm2OKI, except executeOk receives a boolean argument.
 */
package com.ellanor.sudian.myinterface;

public interface Confirm3OKI {
    void executeOk(boolean type);
    void cancel();
}
