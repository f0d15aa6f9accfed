/*
 * Binds each SKU on the order confirmation screen into the adapter_settlement_goods row through
 * BaseLangAdapter's convert callback. Every optional block (warehouse name, out-of-delivery tip
 * and cash-back box) is shown or hidden explicitly on each bind, so a recycled row never keeps
 * another item's state. An item starts a warehouse group when its settlement top post is
 * non-empty, and the cash-back box depends on that as well.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.GoodSku;
import com.ellanor.sudian.util.BBCUtil;

import java.util.List;

/**
 * 确认订单的商品列表。每个仓库的第一件商品带仓库名、超出配送范围提示和返现说明
 */
public class SettlementAdapter extends BaseLangAdapter<GoodSku> {
    /**
     * 1:账单会员 0:普通
     */
    private int type;
    /**
     * 2:礼包结算
     */
    private int fromType;

    public SettlementAdapter(Activity context, List<GoodSku> list, int type, int fromType) {
        super(context, R.layout.adapter_settlement_goods, list);
        this.type = type;
        this.fromType = fromType;
    }

    @Override
    public void convert(BaseLangViewHolder holder, int position, GoodSku item) {
        TextView tv_warehouse_name = holder.getView(R.id.tv_warehouse_name);
        TextView tv_no_delivery_tip = holder.getView(R.id.tv_no_delivery_tip);
        View ll_return_cash = holder.getView(R.id.ll_return_cash);
        ImageView iv_goods_image = holder.getView(R.id.iv_goods_image);

        // 仓库名只在每个仓库的第一件商品上有值
        if (BBCUtil.isEmpty(item.getSettlementTopPost())) {
            tv_warehouse_name.setVisibility(View.GONE);
        } else {
            tv_warehouse_name.setVisibility(View.VISIBLE);
            tv_warehouse_name.setText(item.getSettlementTopPost());
        }
        // The tip is shown whenever the item has one, whether or not the item starts a warehouse
        // group.
        if (BBCUtil.isEmpty(item.getNoDeliveryAranTips())) {
            tv_no_delivery_tip.setVisibility(View.GONE);
        } else {
            tv_no_delivery_tip.setVisibility(View.VISIBLE);
            tv_no_delivery_tip.setText(item.getNoDeliveryAranTips());
        }

        ImageLoadUtils.doLoadImageUrl(iv_goods_image, item.getImgUrl());
        holder.setText(R.id.tv_goods_name, item.getGoodsName());
        holder.setText(R.id.tv_sku_name, item.getSkuName());
        holder.setText(R.id.tv_goods_price, "¥" + BBCUtil.getDoubleFormat(item.getSkuPrice()));
        holder.setText(R.id.tv_goods_num, "x" + item.getNum());

        // 礼包返现说明，只在带仓库名的第一件商品上显示
        if (fromType == 2 && item.getReturnAmount() > 0 && !BBCUtil.isEmpty(item.getSettlementTopPost())) {
            // Reached only for gift-pack checkout (fromType 2) with a positive return amount on a
            // group-leading item. Example: return amount 20 with no return title gives "" + "¥" +
            // BBCUtil's format of 20.
            ll_return_cash.setVisibility(View.VISIBLE);
            String title = BBCUtil.isEmpty(item.getReturnTitle()) ? "" : item.getReturnTitle();
            holder.setText(R.id.tv_return_title, title + "¥" + BBCUtil.getDoubleFormat(item.getReturnAmount()));
            holder.setText(R.id.tv_return_desc, item.getReturnDesc());
        } else {
            ll_return_cash.setVisibility(View.GONE);
        }
    }
}
