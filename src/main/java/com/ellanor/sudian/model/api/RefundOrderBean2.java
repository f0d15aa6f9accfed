/*
 * Combines a refund's progress entries, its logistics entries and one RefundOrderBean record, each
 * replaced as a whole through its setter.
 */
package com.ellanor.sudian.model.api;

import java.util.ArrayList;
import java.util.List;

public class RefundOrderBean2 {

    private List<RefundProBean> refundProgressList;

    /**
     * Declared as ArrayList rather than List, so its setter accepts only ArrayList instances,
     * while refundProgressList accepts any List.
     */
    private ArrayList<LogisticsBean> logisticsList;
    private RefundOrderBean refundRecords;

    public ArrayList<LogisticsBean> getLogisticsList() {
        return logisticsList;
    }

    public void setLogisticsList(ArrayList<LogisticsBean> logisticsList) {
        this.logisticsList = logisticsList;
    }

    public List<RefundProBean> getRefundProgressList() {
        return refundProgressList;
    }

    public void setRefundProgressList(List<RefundProBean> refundProgressList) {
        this.refundProgressList = refundProgressList;
    }

    public RefundOrderBean getRefundRecords() {
        return refundRecords;
    }

    public void setRefundRecords(RefundOrderBean refundRecords) {
        this.refundRecords = refundRecords;
    }
}
