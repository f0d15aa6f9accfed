/*
 * Single-spec product variant of the SKU dialog. It forwards its arguments with activation off, so
 * the buttons follow btnFlag and isGift.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.os.Handler;

import com.ellanor.sudian.model.api.Product;

/**
 * 没有规格可选的商品弹窗：只选数量，提交商品的默认规格（product.getSkuId()）。
 * 按钮和发给 handler 的消息同 ProductMultipeSkuDialog。
 */
public class ProductDialog extends ProductMultipeSkuDialog {

    public ProductDialog(Activity context, Handler handler, int btnFlag, int type, Product product, boolean isGift) {
        super(context, handler, btnFlag, type, product, isGift, false);
    }
}
