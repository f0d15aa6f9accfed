/*
 * Single no-argument callback, timeOver, for the implementer to handle.
 */
package com.ellanor.sudian.myinterface;

public interface TimerI {
    void timeOver();
}
