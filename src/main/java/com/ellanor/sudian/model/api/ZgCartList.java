/*
 * Splits cart goods into valid and invalid lists; the valid list can be replaced through its
 * setter, while the invalid list is read-only, and either is null until filled.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.List;

/**
 * 专供购物车
 */
public class ZgCartList implements Serializable {

    private List<GoodSku> cartList;//有效商品
    private List<GoodSku> invalidList;//失效商品

    public List<GoodSku> getCartList() {
        return cartList;
    }

    public void setCartList(List<GoodSku> cartList) {
        this.cartList = cartList;
    }

    public List<GoodSku> getInvalidList() {
        return invalidList;
    }
}
