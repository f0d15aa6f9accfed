/*
 * Groups checkout SKUs under one warehouse, with a delivery-range flag and its tip text. Being
 * Serializable without a declared serialVersionUID, its serialized form depends on the class
 * shape, so any field change alters the computed id.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.List;

/**
 * 结算页仓库分组
 */
public class WarehouseBean implements Serializable {

    private String warehouseName;//仓库名
    /**
     * An int defaults to 0 when it is never set, so only an explicit -1 marks this case.
     */
    private int ifNoDeliveryAran;//-1:超出配送范围
    private String noDeliveryAranTips;//超出配送范围提示
    private List<GoodSku> shopCarDtos;//商品

    public String getWarehouseName() {
        return warehouseName;
    }

    public int getIfNoDeliveryAran() {
        return ifNoDeliveryAran;
    }

    public String getNoDeliveryAranTips() {
        return noDeliveryAranTips;
    }

    public void setNoDeliveryAranTips(String noDeliveryAranTips) {
        this.noDeliveryAranTips = noDeliveryAranTips;
    }

    public List<GoodSku> getShopCarDtos() {
        return shopCarDtos;
    }
}
