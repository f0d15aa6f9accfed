/*
 * Carries refund data for a view as independent fields on a BaseLangViewModel: a single order bean
 * and a list of them, a second order bean type, reason options, refund info and amount, an
 * uploaded image URL and a new refund id. Getters and setters only read and write the fields, with
 * no checks or copying. Every field stays null until its setter is called.
 */
package com.ellanor.sudian.model.local;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.sudian.model.api.RefundAmount;
import com.ellanor.sudian.model.api.RefundInfo;
import com.ellanor.sudian.model.api.RefundOrderBean;
import com.ellanor.sudian.model.api.RefundOrderBean2;
import com.ellanor.sudian.model.api.RefundReasonBean;

import java.util.List;

public class RefundModel extends BaseLangViewModel {
    /**
     * Kept apart from orderBeanList, so setting one leaves the other untouched.
     */
    private RefundOrderBean orderBean;
    private List<RefundOrderBean> orderBeanList;
    private List<RefundReasonBean> reasonList;
    private String upImgUrl;
    private String newRefundId;
    /**
     * A different type from orderBean, and the two fields are stored and read independently.
     */
    private RefundOrderBean2 orderBean2;
    private RefundInfo refundInfo;
    private RefundAmount refundAmount;

    public RefundAmount getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(RefundAmount refundAmount) {
        this.refundAmount = refundAmount;
    }

    public RefundInfo getRefundInfo() {
        return refundInfo;
    }

    public void setRefundInfo(RefundInfo refundInfo) {
        this.refundInfo = refundInfo;
    }

    public RefundOrderBean2 getOrderBean2() {
        return orderBean2;
    }

    public void setOrderBean2(RefundOrderBean2 orderBean2) {
        this.orderBean2 = orderBean2;
    }

    public String getNewRefundId() {
        return newRefundId;
    }

    public void setNewRefundId(String newRefundId) {
        this.newRefundId = newRefundId;
    }

    public RefundOrderBean getOrderBean() {
        return orderBean;
    }

    public void setOrderBean(RefundOrderBean orderBean) {
        this.orderBean = orderBean;
    }

    public List<RefundOrderBean> getOrderBeanList() {
        return orderBeanList;
    }

    public void setOrderBeanList(List<RefundOrderBean> orderBeanList) {
        this.orderBeanList = orderBeanList;
    }

    public List<RefundReasonBean> getReasonList() {
        return reasonList;
    }

    public void setReasonList(List<RefundReasonBean> reasonList) {
        this.reasonList = reasonList;
    }

    public String getUpImgUrl() {
        return upImgUrl;
    }

    public void setUpImgUrl(String upImgUrl) {
        this.upImgUrl = upImgUrl;
    }
}
