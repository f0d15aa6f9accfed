/*
 * Carries one refund record: trade and refund identifiers, status codes, reason and rejection
 * text, return-shipping details, timestamps, amounts and the refunded goods. It only stores values
 * through getters and setters, so a primitive that was never set reads as 0 or false and an object
 * reads as null. RefundOrderBean2 wraps one instance in its refundRecords field.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class RefundOrderBean        implements Serializable {

    /**
     * inbuy 返利商品实付积分
     */
    private BigDecimal tradeReturnCashAmount;

    /**
     * inbuy 商品返利
     */
    private String tradeReturnCashTip;

    /**
     * Kept as plain text; this class does no format check or trimming.
     */
    private String logisticsNo;

    /**
     * An int code whose values this class does not define; it reads as 0 when never set.
     */
    private  int          refundType;
    private  String       refundExplain;
    /**
     * All of its content lives in one String; this class does no splitting or joining.
     */
    private  String       proofImgs;
    private  String       userReModifyRemark;

    /**
     * 退货地址.
     */
    private String afterSalesReturnAddr;

    /**
     * 确认时间.
     */
    private long afterSalesReturnConfirmTime;

    /**
     * 收货人姓名.
     */
    private String afterSalesReturnReceiver;

    /**
     * 收货人电话.
     */
    private String afterSalesReturnReceiverMobile;

    /**
     * 状态.
     * 0:仅退款
     * 1:退货退款,
     */
    private int afterSalesState;

    private String refundDesc;


    /**
     * Nothing here keeps the numeric tradeId and the text tradeNo consistent; each is set on its
     * own.
     */
    private long tradeId;

    /**
     * tradeStatus and refundStatus are separate int codes, and each reads 0 when never set.
     */
    private int tradeStatus;

    /**
     * Defaults to false; its getter keeps the is-prefix form isIfServenAfter.
     */
    private boolean ifServenAfter;
    private String refundNo;
    private String tradeNo;
    private String refundReason;
    /**
     * refundTime and rejectTime read as 0 when never set, the same as afterSalesReturnConfirmTime.
     */
    private long refundTime;
    private long rejectTime;
    private String rejectReason;
    /**
     * balanceAmount, giftRebateAmount, payAmount and refundPrice are doubles, so their sums follow
     * binary floating point: 0.1 + 0.2 gives 0.30000000000000004. With tradeReturnCashAmount as a
     * BigDecimal, the same sum gives exactly 0.3.
     */
    private double balanceAmount;
    private double giftRebateAmount;
    private double payAmount;
    /**
     * An int code with no constants defined here; it reads as 0 when never set.
     */
    private int payWay;
    /**
     * RefundAmount has a field of the same name typed as String, so a value moving between the two
     * classes needs parsing or formatting.
     */
    private double refundPrice;
    /**
     * This id is a String, unlike the long tradeId, so the two cannot be compared without a
     * conversion.
     */
    private String id;
    /**
     * Only a text form exists for this time; refundTime and rejectTime are numeric longs instead.
     */
    private String createTimeStr;
    private int refundStatus;
    /**
     * Null until set; the setter stores the caller's list itself, so later changes to that list
     * show up here.
     */
    private List<OrderGoodBean> refundGoods;

    /**
     * BigDecimal keeps this amount exact. When absent it is null rather than zero, so a caller
     * must check for null before calling its methods.
     */
    public BigDecimal getTradeReturnCashAmount() {
        return tradeReturnCashAmount;
    }

    public void setTradeReturnCashAmount(BigDecimal tradeReturnCashAmount) {
        this.tradeReturnCashAmount = tradeReturnCashAmount;
    }

    public String getTradeReturnCashTip() {
        return tradeReturnCashTip;
    }

    public void setTradeReturnCashTip(String tradeReturnCashTip) {
        this.tradeReturnCashTip = tradeReturnCashTip;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public String getRefundExplain() {
        return refundExplain;
    }

    public void setRefundExplain(String refundExplain) {
        this.refundExplain = refundExplain;
    }

    public String getProofImgs() {
        return proofImgs;
    }

    public void setProofImgs(String proofImgs) {
        this.proofImgs = proofImgs;
    }

    public String getUserReModifyRemark() {
        return userReModifyRemark;
    }

    public void setUserReModifyRemark(String userReModifyRemark) {
        this.userReModifyRemark = userReModifyRemark;
    }

    public String getAfterSalesReturnAddr() {
        return afterSalesReturnAddr;
    }

    public void setAfterSalesReturnAddr(String afterSalesReturnAddr) {
        this.afterSalesReturnAddr = afterSalesReturnAddr;
    }

    /**
     * A long whose unit this class does not fix; because a primitive cannot be null, 0 stands for
     * a value that was never set.
     */
    public long getAfterSalesReturnConfirmTime() {
        return afterSalesReturnConfirmTime;
    }

    public void setAfterSalesReturnConfirmTime(long afterSalesReturnConfirmTime) {
        this.afterSalesReturnConfirmTime = afterSalesReturnConfirmTime;
    }

    public String getAfterSalesReturnReceiver() {
        return afterSalesReturnReceiver;
    }

    public void setAfterSalesReturnReceiver(String afterSalesReturnReceiver) {
        this.afterSalesReturnReceiver = afterSalesReturnReceiver;
    }

    public String getAfterSalesReturnReceiverMobile() {
        return afterSalesReturnReceiverMobile;
    }

    public void setAfterSalesReturnReceiverMobile(String afterSalesReturnReceiverMobile) {
        this.afterSalesReturnReceiverMobile = afterSalesReturnReceiverMobile;
    }

    /**
     * Because an int defaults to 0, a state that was never set reads the same as the first state
     * listed above.
     */
    public int getAfterSalesState() {
        return afterSalesState;
    }

    public void setAfterSalesState(int afterSalesState) {
        this.afterSalesState = afterSalesState;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public void setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
    }

    public long getTradeId() {
        return tradeId;
    }

    public void setTradeId(long tradeId) {
        this.tradeId = tradeId;
    }

    public int getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public boolean isIfServenAfter() {
        return ifServenAfter;
    }

    public void setIfServenAfter(boolean ifServenAfter) {
        this.ifServenAfter = ifServenAfter;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public long getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(long refundTime) {
        this.refundTime = refundTime;
    }

    public long getRejectTime() {
        return rejectTime;
    }

    public void setRejectTime(long rejectTime) {
        this.rejectTime = rejectTime;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public double getGiftRebateAmount() {
        return giftRebateAmount;
    }

    public void setGiftRebateAmount(double giftRebateAmount) {
        this.giftRebateAmount = giftRebateAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public double getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(double refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public List<OrderGoodBean> getRefundGoods() {
        return refundGoods;
    }

    public void setRefundGoods(List<OrderGoodBean> refundGoods) {
        this.refundGoods = refundGoods;
    }
}
