/*
 * Holds order-screen state: order lists, tracking per package, return logistics, carriers grouped
 * by initial letter, customs data, one order's detail, the order to pay and share info. All fields
 * are plain mutable references with no link between them, and each remains null until its setter
 * runs.
 */
package com.ellanor.sudian.model.local;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.sudian.model.api.BasePage;
import com.ellanor.sudian.model.api.CreateOrderBean;
import com.ellanor.sudian.model.api.DeclarationDetailBean;
import com.ellanor.sudian.model.api.LogisticsBean;
import com.ellanor.sudian.model.api.OrderBean;
import com.ellanor.sudian.model.api.RefundLogistics;
import com.ellanor.sudian.model.api.RefundPost;
import com.ellanor.sudian.model.api.ShareBean;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 订单
 */
public class OrderModel extends BaseLangViewModel {

    private List<OrderBean> orderBeanList;//订单列表
    /**
     * Each entry is a BasePage of one package's tracking records, so the list size equals the
     * package count; for example, an order shipped in 2 parcels gives 2 entries.
     */
    private List<BasePage<LogisticsBean>> logistMap;//物流(每个包裹一项)
    private List<RefundLogistics> refundLogistics;//退货物流
    /**
     * A LinkedHashMap iterates in insertion order, so letter groups appear in the order the caller
     * put them: putting A, then C, then B yields A, C, B, and putting an existing key again keeps
     * its first position.
     */
    private LinkedHashMap<String, List<RefundPost>> postMap;//物流公司(按首字母)
    private DeclarationDetailBean declarationDetailBean;//报关信息
    /**
     * Uses the same OrderBean type as the list entries but is a separate slot; setting one does
     * not touch the other.
     */
    private OrderBean orderDetail;//订单详情
    private CreateOrderBean createOrderBean;//去支付的订单
    private ShareBean shareBean;//分享信息

    public List<OrderBean> getOrderBeanList() {
        return orderBeanList;
    }

    public void setOrderBeanList(List<OrderBean> orderBeanList) {
        this.orderBeanList = orderBeanList;
    }

    public List<BasePage<LogisticsBean>> getLogistMap() {
        return logistMap;
    }

    public void setLogistMap(List<BasePage<LogisticsBean>> logistMap) {
        this.logistMap = logistMap;
    }

    public List<RefundLogistics> getRefundLogistics() {
        return refundLogistics;
    }

    public void setRefundLogistics(List<RefundLogistics> refundLogistics) {
        this.refundLogistics = refundLogistics;
    }

    public LinkedHashMap<String, List<RefundPost>> getPostMap() {
        return postMap;
    }

    public void setPostMap(LinkedHashMap<String, List<RefundPost>> postMap) {
        this.postMap = postMap;
    }

    public DeclarationDetailBean getDeclarationDetailBean() {
        return declarationDetailBean;
    }

    public void setDeclarationDetailBean(DeclarationDetailBean declarationDetailBean) {
        this.declarationDetailBean = declarationDetailBean;
    }

    public OrderBean getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    public CreateOrderBean getCreateOrderBean() {
        return createOrderBean;
    }

    public void setCreateOrderBean(CreateOrderBean createOrderBean) {
        this.createOrderBean = createOrderBean;
    }

    public ShareBean getShareBean() {
        return shareBean;
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }
}
