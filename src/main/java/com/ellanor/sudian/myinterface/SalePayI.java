/*
 * Three callbacks: commit with a String code, plus sendCode and clickClose with no arguments.
 */
package com.ellanor.sudian.myinterface;

public interface SalePayI {

    void commit(String code);

    void sendCode();

    void clickClose();
}
