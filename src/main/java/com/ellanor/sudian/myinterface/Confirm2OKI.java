/*
 * Two no-argument callbacks, executeOk and cancel, for a listener to implement.
 */
package com.ellanor.sudian.myinterface;

public interface Confirm2OKI {
    void executeOk();
    void cancel();
}
