/*
 * Holds the carrier, its phone, the waybill number and the list of tracking nodes for a return
 * shipment. Only the node list can be replaced, and getList returns that same list object rather
 * than a copy.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.List;

/**
 * 退货物流
 */
public class RefundLogistics implements Serializable {

    private String logisticsName;//物流公司
    private String logisticsMobile;//物流电话
    private String postId;//运单号
    private List<LogisticsBean> list;//物流节点

    public String getLogisticsName() {
        return logisticsName;
    }

    public String getLogisticsMobile() {
        return logisticsMobile;
    }

    public String getPostId() {
        return postId;
    }

    public List<LogisticsBean> getList() {
        return list;
    }

    public void setList(List<LogisticsBean> list) {
        this.list = list;
    }
}
