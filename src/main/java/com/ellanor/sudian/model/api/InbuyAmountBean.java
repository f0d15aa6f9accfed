/*
 * Holds three BigDecimal amounts (refund, royalty and trade total) as plain state with getters and
 * setters. Unlike several sibling beans, it does not implement Serializable.
 */
package com.ellanor.sudian.model.api;

import java.math.BigDecimal;

public class InbuyAmountBean {

    /**
     * Each amount is null rather than zero until set, so arithmetic on an unset value throws
     * NullPointerException.
     */
    private BigDecimal refundAmount;
    private BigDecimal tradeRoyaltyAmount;
    private BigDecimal tradeTotalAmount;


    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public BigDecimal getTradeRoyaltyAmount() {
        return tradeRoyaltyAmount;
    }

    public void setTradeRoyaltyAmount(BigDecimal tradeRoyaltyAmount) {
        this.tradeRoyaltyAmount = tradeRoyaltyAmount;
    }

    public BigDecimal getTradeTotalAmount() {
        return tradeTotalAmount;
    }

    public void setTradeTotalAmount(BigDecimal tradeTotalAmount) {
        this.tradeTotalAmount = tradeTotalAmount;
    }
}
