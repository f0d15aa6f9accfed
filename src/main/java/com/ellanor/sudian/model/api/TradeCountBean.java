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

    public void setNotPayCount(int notPayCount) {
        this.notPayCount = notPayCount;
    }

    public int getNotSendCount() {
        return notSendCount;
    }

    public void setNotSendCount(int notSendCount) {
        this.notSendCount = notSendCount;
    }

    public int getTakeCount() {
        return takeCount;
    }

    public void setTakeCount(int takeCount) {
        this.takeCount = takeCount;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public int getRerurnCount() {
        return rerurnCount;
    }

    public void setRerurnCount(int rerurnCount) {
        this.rerurnCount = rerurnCount;
    }
}
