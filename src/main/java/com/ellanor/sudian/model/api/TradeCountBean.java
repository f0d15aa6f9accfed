/*
 * Holds five read-only order counters, one for each order stage. Each is an int that reads 0 when
 * absent, so a missing count and a real zero look the same.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 订单数量
 */
public class TradeCountBean implements Serializable {

    private int notPayCount;//待付款
    private int notSendCount;//待发货
    private int takeCount;//待收货
    private int finishCount;//已完成
    private int rerurnCount;//售后

    public int getNotPayCount() {
        return notPayCount;
    }

    public int getNotSendCount() {
        return notSendCount;
    }

    public int getTakeCount() {
        return takeCount;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public int getRerurnCount() {
        return rerurnCount;
    }
}
