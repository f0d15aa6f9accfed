/*
 * Carries the outcome of placing an order: trade number, amount due, whether SMS verification is
 * required and its phone, a payment countdown and queue-wait details.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 创建订单结果
 */
public class CreateOrderBean implements Serializable {

    private String tradeNo;//订单号
    private double amount;//应付金额
    /**
     * 1 means a cash order that needs an SMS check against mobile; 0, the default, signals no such
     * check.
     */
    private int ifCheckSms;//1:现金订单,需要短信验证
    private String mobile;//短信验证手机号
    private long payCountDown;//支付倒计时
    private boolean showTimer;//是否排队等待
    private int waitSecond;//等待秒数

    public String getTradeNo() {
        return tradeNo;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getIfCheckSms() {
        return ifCheckSms;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getPayCountDown() {
        return payCountDown;
    }

    public boolean isShowTimer() {
        return showTimer;
    }

    public int getWaitSecond() {
        return waitSecond;
    }
}
