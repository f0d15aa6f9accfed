/*
 * Wraps one page of results of any element type T with a flag for whether a further page exists
 * and a total count, plus a tracking number and a carrier phone carried alongside the list.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 分页数据
 */
public class BasePage<T> implements Serializable {

    private ArrayList<T> list;
    private boolean hasNextPage;//是否有下一页
    private int total;//总数
    private String postId;//物流单号
    private String logisticsMobile;//物流电话

    public ArrayList<T> getList() {
        return list;
    }

    public void setList(ArrayList<T> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public int getTotal() {
        return total;
    }

    public String getPostId() {
        return postId;
    }

    public String getLogisticsMobile() {
        return logisticsMobile;
    }
}
