/*
 * Read-only cart summary of piece count, price total and rebate; all three stay zero until
 * populated, since no setters exist.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 专供购物车统计
 */
public class ZgCartInfo implements Serializable {

    private int cartNum;//件数
    private double sumPrice;//合计
    private double sumProfit;//返点

    public int getCartNum() {
        return cartNum;
    }

    public double getSumPrice() {
        return sumPrice;
    }

    public double getSumProfit() {
        return sumProfit;
    }
}
