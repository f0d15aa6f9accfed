/*
 * Records one withdrawal: its id, method, state, amount, deducted fee, service charge, time and
 * failure message.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 提现记录
 */
public class CashHistoryBean implements Serializable {

    private long id;
    private int type;//提现方式
    private int state;//提现状态
    private double surplusMoney;//提现金额
    private double fee;//扣除金额
    private double intSerCharge;//服务费
    /**
     * The time is in seconds, so it must be multiplied by 1000 before use as milliseconds, e.g.
     * 1600 seconds becomes 1,600,000 ms.
     */
    private long updateTime;//时间(秒)
    /**
     * Only the message, id, type and state can be set here; the money and time fields have getters
     * only.
     */
    private String message;//失败原因

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getSurplusMoney() {
        return surplusMoney;
    }

    public double getFee() {
        return fee;
    }

    public double getIntSerCharge() {
        return intSerCharge;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
