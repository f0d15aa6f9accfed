/*
 * Receives a chosen address, either in three parts or as one string.
 */
package com.ellanor.sudian.ui.widget.wheel;

public interface SelectAddressInterface {
    void setArea(String province, String city, String district);
    void setAreaString(String area);
}
