/*
 * Reports whether an order was split and the order id; both fields have only getters.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 订单拆分
 */
public class BreakUpBean implements Serializable {

    private boolean ifBreakUp;//订单已拆分
    private String tradeId;//订单id

    public boolean isIfBreakUp() {
        return ifBreakUp;
    }

    public String getTradeId() {
        return tradeId;
    }
}
