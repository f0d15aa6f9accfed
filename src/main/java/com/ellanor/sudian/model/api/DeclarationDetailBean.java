/*
 * Holds customs declaration details for one order: trade number and status, whether an ID number
 * is required, whether it may be edited, the payer, the ID number and the order's goods.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.List;

/**
 * 报关信息
 */
public class DeclarationDetailBean implements Serializable {

    private String tradeNo;//订单编号
    private int tradeStatus;//订单状态
    /**
     * type 1 requires an ID number and isUpdateFlag 1 allows editing; both ints default to 0.
     */
    private int type;//1:需要身份证号
    private int isUpdateFlag;//1:可以修改
    private String payer;//支付人
    private String idCard;//身份证号
    private List<OrderGoodBean> tradeGoodsList;//订单商品

    public String getTradeNo() {
        return tradeNo;
    }

    public int getTradeStatus() {
        return tradeStatus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsUpdateFlag() {
        return isUpdateFlag;
    }

    public String getPayer() {
        return payer;
    }

    public String getIdCard() {
        return idCard;
    }

    public List<OrderGoodBean> getTradeGoodsList() {
        return tradeGoodsList;
    }
}
