/*
 * Bundles one OrderGoodBean, two explanatory Strings and a list of RefundReasonBean entries, each
 * stored by reference through plain setters. It is Serializable, so every object it holds must
 * also be Serializable at runtime, or writing it throws NotSerializableException.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.List;

public class RefundInfo implements Serializable {
    private OrderGoodBean tradeGoodsModel;
    private String refundExplain;
    private String specAfterSalesContent;
    /**
     * Each RefundReasonBean in this list carries its own seqNum and its int flags for a required
     * image and a required text.
     */
    private List<RefundReasonBean> reasonRule;

    public OrderGoodBean getTradeGoodsModel() {
        return tradeGoodsModel;
    }

    public void setTradeGoodsModel(OrderGoodBean tradeGoodsModel) {
        this.tradeGoodsModel = tradeGoodsModel;
    }

    public String getRefundExplain() {
        return refundExplain;
    }

    public void setRefundExplain(String refundExplain) {
        this.refundExplain = refundExplain;
    }

    public String getSpecAfterSalesContent() {
        return specAfterSalesContent;
    }

    public void setSpecAfterSalesContent(String specAfterSalesContent) {
        this.specAfterSalesContent = specAfterSalesContent;
    }

    public List<RefundReasonBean> getReasonRule() {
        return reasonRule;
    }

    public void setReasonRule(List<RefundReasonBean> reasonRule) {
        this.reasonRule = reasonRule;
    }
}
