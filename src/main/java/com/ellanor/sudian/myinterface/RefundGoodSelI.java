/*
 * One-method callback that hands an OrderGoodBean to the implementer.
 */
package com.ellanor.sudian.myinterface;

import com.ellanor.sudian.model.api.OrderGoodBean;

public interface RefundGoodSelI {
    void executeOk(OrderGoodBean good);
}
