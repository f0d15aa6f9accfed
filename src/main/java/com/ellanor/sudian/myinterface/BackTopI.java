/*
 * Callback interface with one no-argument method, goTop.
 */
package com.ellanor.sudian.myinterface;

public interface BackTopI {
    void goTop();
}
