/*
 * Two callbacks: one takes an int position, the other takes no arguments.
 */
package com.ellanor.sudian.myinterface;

public interface OrderI {
    void refreshFragment(int position);
    void setRefreshState();
}
