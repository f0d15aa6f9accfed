/*
 * Renders the header row of a refund order, showing its application time and a status label, and
 * opens that order's refund detail screen when tapped. getView recycles or inflates the row and
 * keeps its ViewHolder in the view tag. It rebuilds the click listener on every call, so a
 * recycled row always opens the order it now shows.
 */
package com.ellanor.sudian.adapter.orderefund;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.RefundOrderBean;
import com.ellanor.sudian.ui.orderefund.RefundDetail2Activity;
import com.ellanor.sudian.ui.widget.OrderContent;

public class OrderefundItemTop implements OrderContent {
    private RefundOrderBean orderBean;

    public OrderefundItemTop(RefundOrderBean orderBean) {
        this.orderBean = orderBean;
    }


    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public View getView(final Context context, View convertView, LayoutInflater iflater) {
        ViewHolder topHolder;
        if (convertView != null) {
            topHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = iflater.inflate(getLayout(), null);
            topHolder = new ViewHolder(convertView);
            convertView.setTag(topHolder);
        }
        topHolder.tv_orderitem_orderno.setText("申请时间：" + orderBean.getCreateTimeStr());
        // Refund statuses 1 to 4 each map to a fixed label; other values set no text here.
        switch (orderBean.getRefundStatus()) {
            case 1:
                topHolder.tv_orderitem_status.setText("等待退款");
                break;
            case 2:
                topHolder.tv_orderitem_status.setText("退款成功");
                break;
            case 3:
                topHolder.tv_orderitem_status.setText("退款驳回");
                break;
            case 4:
                topHolder.tv_orderitem_status.setText("退款关闭");
                break;
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RefundDetail2Activity.class);
                // Unlike the goods row, this row takes the id from the order bean itself. The cast
                // requires the context to be an Activity, and 100 is the request code.
                intent.putExtra("id", orderBean.getId());
                ActivityUtil.getInstance().startResult((Activity) context, intent, 100);

            }
        });
        return convertView;
    }

    @Override
    public int getLayout() {
        return R.layout.child_orderefund_item_top;
    }

    /**
     * Being an inner, non-static class, each holder also keeps a reference to the item that
     * created it.
     */
    class ViewHolder {
        @BindView(R.id.tv_orderitem_orderno)
        TextView tv_orderitem_orderno;
        @BindView(R.id.tv_orderitem_status)
        TextView tv_orderitem_status;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
