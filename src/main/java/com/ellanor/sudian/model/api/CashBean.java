/*
 * Serializable withdrawal data: the commission that can be withdrawn, a threshold amount,
 * explanation and pop-up texts, the list of bound payment methods, and the holder's real name and
 * card number. Every member is plain state read and written through getters and setters, with no
 * validation or derived values.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.List;

public class CashBean implements Serializable {

    /**
     * cashAmount and bigAmount are doubles, not the BigDecimal used for amounts in InbuyAmountBean
     * and InbuyInfoBean. Code that moves values between these beans has to convert them.
     */
    private double cashAmount;//可提现佣金
    private double bigAmount;//大于提现金额
    private String explanMsg;//提现说明
    private String withdrawMsg;//提现文字
    private List<PayTypeBean> bindAccRecodes;//支付方式
    private String popCashMsg;
    private String popMsg;//弹出框

    private String realName;

    private String cardNo;
    /**
     * Starts as true, so a bean whose setUpdate is never called reports the WeChat case.
     */
    private boolean isUpdate = true;//如果是true,那么就是微信，如果是false，那么就是支付宝

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public String getPopCashMsg() {
        return popCashMsg;
    }

    public void setPopCashMsg(String popCashMsg) {
        this.popCashMsg = popCashMsg;
    }

    public String getPopMsg() {
        return popMsg;
    }

    public void setPopMsg(String popMsg) {
        this.popMsg = popMsg;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public double getBigAmount() {
        return bigAmount;
    }

    public void setBigAmount(double bigAmount) {
        this.bigAmount = bigAmount;
    }

    public String getExplanMsg() {
        return explanMsg;
    }

    public void setExplanMsg(String explanMsg) {
        this.explanMsg = explanMsg;
    }

    public String getWithdrawMsg() {
        return withdrawMsg;
    }

    public void setWithdrawMsg(String withdrawMsg) {
        this.withdrawMsg = withdrawMsg;
    }

    public double getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(double cashAmount) {
        this.cashAmount = cashAmount;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this bean.
     */
    public List<PayTypeBean> getBindAccRecodes() {
        return bindAccRecodes;
    }

    public void setBindAccRecodes(List<PayTypeBean> bindAccRecodes) {
        this.bindAccRecodes = bindAccRecodes;
    }
}
