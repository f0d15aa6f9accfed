/*
 * Holds three refund-related values as Strings, so no arithmetic happens here and a caller must
 * parse them before calculating. It is Serializable, and each field stays null until set.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

public class RefundAmount  implements Serializable {
    private String refundPrice;
    private String returnCashPrice;
    /**
     * RefundOrderBean has a field with the same name and the same String type.
     */
    private String tradeReturnCashTip;

    public String getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getReturnCashPrice() {
        return returnCashPrice;
    }

    public void setReturnCashPrice(String returnCashPrice) {
        this.returnCashPrice = returnCashPrice;
    }

    public String getTradeReturnCashTip() {
        return tradeReturnCashTip;
    }

    public void setTradeReturnCashTip(String tradeReturnCashTip) {
        this.tradeReturnCashTip = tradeReturnCashTip;
    }
}
