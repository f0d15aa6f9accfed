/*
 * Single no-argument callback, dissDialog, for implementers to react to.
 */
package com.ellanor.sudian.myinterface;

public interface DissDialog {
    void dissDialog();
}
