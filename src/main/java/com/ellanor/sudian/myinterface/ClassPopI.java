/*
 * One-method callback that passes an int index to its implementer.
 */
package com.ellanor.sudian.myinterface;

public interface ClassPopI {
    void selectItem(int index);
}
