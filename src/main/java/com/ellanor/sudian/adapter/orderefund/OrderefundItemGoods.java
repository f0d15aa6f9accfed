/*
 * Renders one refunded product as a list row and opens the refund detail screen when the row is
 * tapped. getView reuses the ViewHolder stored in a recycled view's tag, or inflates a fresh row
 * and binds a new holder. It then fills the image, name, SKU text with any tax rate, price and
 * refund quantity from the bean. The click listener carries the refund id given to the
 * constructor.
 */
package com.ellanor.sudian.adapter.orderefund;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.OrderGoodBean;
import com.ellanor.sudian.ui.orderefund.RefundDetail2Activity;
import com.ellanor.sudian.ui.widget.OrderContent;
import com.ellanor.sudian.util.BBCUtil;

public class OrderefundItemGoods implements OrderContent {
    private OrderGoodBean goodSku;
    /**
     * This refund id is passed as the "id" extra to the detail screen; it is not read from
     * goodSku.
     */
    private String id;

    public OrderefundItemGoods(OrderGoodBean goodSku, String id) {
        super();
        this.goodSku = goodSku;
        this.id=id;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public View getView(final Context context, View convertView, LayoutInflater iflater) {
        ViewHolder itemHolder;
        // A recycled view comes from a row of the same view type, so its tag holds this class's
        // ViewHolder.
        if (convertView != null) {
            itemHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = iflater.inflate(getLayout(), null);
            itemHolder = new ViewHolder(convertView);
            convertView.setTag(itemHolder);
        }
        // Both visibilities are set on every call because a recycled row may carry whatever state
        // the previous row left.
        itemHolder.ll_order_good.setVisibility(View.VISIBLE);
        itemHolder.ll_order_hidegood.setVisibility(View.GONE);
        ImageLoadUtils.doLoadImageUrl(itemHolder.iv_goods_image, goodSku.getGoodsImgUrl());
        itemHolder.tv_orderitemitem_name.setText(goodSku.getGoodsName());

        String skunamestr = goodSku.getSkuName();
        // The tax rate is appended only when tax is above zero; with tax 0 the text is the SKU
        // name alone.
        if (goodSku.getGoodsTax() > 0) {
            skunamestr += "  税率：" + BBCUtil.getBFB(goodSku.getGoodsTax());
        }
        itemHolder.tv_orderitemitem_nametip.setText(skunamestr);

        itemHolder.tv_goodprice.setText("¥" + BBCUtil.getDoubleFormat(goodSku.getSkuPrice()));
        itemHolder.tv_ysprice.setVisibility(View.GONE);
        itemHolder.tv_orderitemitem_num.setText("X" + goodSku.getRefundNum() + "");
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RefundDetail2Activity.class);
                intent.putExtra("id", id);
                // The cast requires the context to be an Activity. Request code 100 lets that
                // activity recognise the result.
                ActivityUtil.getInstance().startResult((Activity) context, intent, 100);
            }
        });
        return convertView;
    }

    @Override
    public int getLayout() {
        return R.layout.listview_order_item_item;
    }

    /**
     * Being static, the holder keeps no reference to the item; ButterKnife.bind fills its fields
     * from the row view.
     */
    static class ViewHolder {
        @BindView(R.id.ll_order_good)
        LinearLayout ll_order_good;
        @BindView(R.id.ll_order_hidegood)
        LinearLayout ll_order_hidegood;
        @BindView(R.id.iv_goods_image)
        ImageView iv_goods_image;
        @BindView(R.id.tv_orderitemitem_name)
        TextView tv_orderitemitem_name;
        @BindView(R.id.tv_orderitemitem_nametip)
        TextView tv_orderitemitem_nametip;
        @BindView(R.id.tv_goodprice)
        TextView tv_goodprice;
        @BindView(R.id.tv_ysprice)
        TextView tv_ysprice;
        @BindView(R.id.tv_orderitemitem_num)
        TextView tv_orderitemitem_num;
        @BindView(R.id.tv_goods_hidenum)
        TextView tv_goods_hidenum;


        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
