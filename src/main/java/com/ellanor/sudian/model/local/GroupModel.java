/*
 * Holds group-buying page state: the list of groups, one group's order info, the product detail
 * and share info. The fields are independent mutable references, each null until its setter runs,
 * so a reader must handle a value that no request has filled yet.
 */
package com.ellanor.sudian.model.local;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.sudian.model.api.Group;
import com.ellanor.sudian.model.api.GroupOrder;
import com.ellanor.sudian.model.api.Product;
import com.ellanor.sudian.model.api.ShareBean;

import java.util.List;

/**
 * 拼团
 */
public class GroupModel extends BaseLangViewModel {

    private List<Group> groupList;//拼团列表
    private GroupOrder groupOrder;//拼团信息
    private Product product;//商品详情
    private ShareBean shareBean;//分享信息

    public List<Group> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<Group> groupList) {
        this.groupList = groupList;
    }

    public GroupOrder getGroupOrder() {
        return groupOrder;
    }

    public void setGroupOrder(GroupOrder groupOrder) {
        this.groupOrder = groupOrder;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public ShareBean getShareBean() {
        return shareBean;
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }
}
