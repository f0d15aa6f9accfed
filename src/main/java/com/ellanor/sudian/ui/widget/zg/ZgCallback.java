/*
 * Callbacks the host implements to reload the list, change a SKU's count, pass selections on, or
 * clear all or only selected items.
 */
package com.ellanor.sudian.ui.widget.zg;

import java.util.Map;

public interface ZgCallback {
    void reqCarList();
    void changeCarCount(String skuId, String isOpenCx, int count);
    void jiesuan(Map<String,Object> selects);
    void clearCarList(final boolean selectedOnly);
}
