/*
 * Shows the goods of one refund as read-only rows. convert fills each position with the image,
 * name, SKU text with any tax rate, refund quantity and unit price.
 */
package com.ellanor.sudian.adapter.orderefund;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.OrderGoodBean;
import com.ellanor.sudian.util.BBCUtil;

import java.util.List;

public class RefundDetailAdapter extends BaseLangAdapter<OrderGoodBean> {
    public RefundDetailAdapter(Activity activity, List<OrderGoodBean> mDatas) {
        super(activity, R.layout.adapter_order_detial_goods, mDatas);
    }

    @Override
    public void convert(final BaseLangViewHolder holder, int position, final OrderGoodBean item) {
        ImageView iv_product_img = holder.getView(R.id.iv_product_img);
        TextView tv_product_name = holder.getView(R.id.tv_product_name);
        TextView tv_unit = holder.getView(R.id.tv_unit);
        TextView tv_num = holder.getView(R.id.tv_num);
        TextView tv_price = holder.getView(R.id.tv_price);

        ImageLoadUtils.doLoadImageUrl(iv_product_img, item.getGoodsImgUrl());
        tv_product_name.setText(item.getGoodsName());
        String unitstr = item.getSkuName();
        if (item.getGoodsTax() > 0) {
            if (!BBCUtil.isEmpty(unitstr)) {
                unitstr += "　";
            }
            unitstr += "税率：" + BBCUtil.getBFB(item.getGoodsTax());
        }
        tv_unit.setText(unitstr);
        // The quantity is getRefundNum after a lowercase x, so 2 shows as "x2".
        tv_num.setText("x" + item.getRefundNum());
        tv_price.setText("¥" + BBCUtil.getDoubleFormat(item.getSkuPrice()));
    }
}
