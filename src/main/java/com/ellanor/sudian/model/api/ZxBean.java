/*
 * Holds four independent boolean flags about trade, amount, refund and violation history, each
 * false until set. Unlike the Serializable api beans in this package, it does not implement
 * Serializable.
 */
package com.ellanor.sudian.model.api;

public class ZxBean {
    /**
     *是否有过交易
     */
    private boolean isHavaTrade;
    /**
     * 是否有若干交易金额
     */
    private boolean isHaveAmount;
    /**
     *是否有过退款
     */
    private boolean isHaveRefundCount;
    /**
     * 是否有过违规
     */
    private boolean isViolation;

    public boolean isHavaTrade() {
        return isHavaTrade;
    }

    /**
     * The setter takes havaTrade but writes isHavaTrade, so the accessor pair exposes the bean
     * property havaTrade and keeps the field's spelling.
     */
    public void setHavaTrade(boolean havaTrade) {
        isHavaTrade = havaTrade;
    }

    public boolean isHaveAmount() {
        return isHaveAmount;
    }

    public void setHaveAmount(boolean haveAmount) {
        isHaveAmount = haveAmount;
    }

    public boolean isHaveRefundCount() {
        return isHaveRefundCount;
    }

    public void setHaveRefundCount(boolean haveRefundCount) {
        isHaveRefundCount = haveRefundCount;
    }

    public boolean isViolation() {
        return isViolation;
    }

    public void setViolation(boolean violation) {
        isViolation = violation;
    }
}
