/*
 * Renders the footer row of one after-sale refund order in a list, showing the refund amount and
 * opening RefundDetail2Activity for that order's id when the detail button is tapped. As an
 * OrderContent, it is asked by the list for a view via getView, receiving either a recycled view
 * or null. The ViewHolder cached in the view's tag saves repeated findViewById calls on reuse.
 */
package com.ellanor.sudian.adapter.orderefund;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.RefundOrderBean;
import com.ellanor.sudian.ui.orderefund.RefundDetail2Activity;
import com.ellanor.sudian.ui.widget.OrderContent;
import com.ellanor.sudian.util.BBCUtil;

/**
 * 售后单底部：退款金额和查看详情按钮，点击进入该售后单详情
 */
public class OrderefundItemBottom implements OrderContent {
    private RefundOrderBean orderBean;

    public OrderefundItemBottom(RefundOrderBean orderBean) {
        this.orderBean = orderBean;
    }

    @Override
    public boolean isClickable() {
        // Returns false so the row as a whole does not react to taps; navigation goes only through
        // the detail button's listener.
        return false;
    }

    @Override
    public View getView(final Context context, View convertView, LayoutInflater iflater) {
        ViewHolder holder;
        // Reuse assumes convertView was inflated from this same layout and tagged with a
        // ViewHolder, otherwise the cast fails.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = iflater.inflate(getLayout(), null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Set on every call, including for recycled views, so a reused row never keeps the
        // previous order's amount.
        holder.tv_refund_amount.setText("退款金额：¥" + BBCUtil.getDoubleFormat(orderBean.getRefundPrice()));
        // A fresh listener replaces any earlier one, so a recycled view always opens the order
        // currently bound.
        holder.tv_refund_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 请求码100与商品行一致，返回时刷新列表
                Intent intent = new Intent(context, RefundDetail2Activity.class);
                intent.putExtra("id", orderBean.getId());
                // startResult needs an Activity, so this cast fails if the view was built with a
                // non-Activity context.
                ActivityUtil.getInstance().startResult((Activity) context, intent, 100);
            }
        });
        return convertView;
    }

    @Override
    public int getLayout() {
        return R.layout.child_orderefund_item_bottom;
    }

    static class ViewHolder {
        TextView tv_refund_amount;
        TextView tv_refund_detail;

        ViewHolder(View view) {
            tv_refund_amount = (TextView) view.findViewById(R.id.tv_refund_amount);
            tv_refund_detail = (TextView) view.findViewById(R.id.tv_refund_detail);
        }
    }
}
