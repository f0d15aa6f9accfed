/*
 * Gift-bag variant of the SKU dialog, with btnFlag 0, gift mode on and activation off, so only the
 * gift buy button shows.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.os.Handler;

import com.ellanor.sudian.model.api.Product;

/**
 * 没有规格可选的礼包弹窗：选数量后“立即购买”，给 handler 发消息 2（obj 为礼包的默认规格，arg1 为数量）。
 */
public class GiftBagDialog extends ProductMultipeSkuDialog {

    public GiftBagDialog(Activity context, Handler handler, int type, Product giftInfo) {
        super(context, handler, 0, type, giftInfo, true, false);
    }
}
