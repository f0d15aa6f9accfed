/*
 * Draws a vertical timeline of LogisticsBean entries, with a point, connecting lines, the node
 * text and its time on each row. The first row is highlighted in red and has no line above it, and
 * the last row has no lines below it. Phone numbers wrapped in <tel> tags inside the node text are
 * shown without the tags, as red clickable spans that open the dialer.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.LogisticsBean;

import java.util.List;

/**
 * 售后物流适配器
 */
public class RefundLogisticsAdapter extends BaseLangAdapter<LogisticsBean> {

    public RefundLogisticsAdapter(Activity context, List<LogisticsBean> list) {
        super(context, R.layout.listview_refund_logistics_item, list);
    }

    @Override
    public void convert(BaseLangViewHolder holder, int i, LogisticsBean bean) {
        final View pointView = holder.getView(R.id.view_logistics_point);//点
        View lineView = holder.getView(R.id.view_logistics_line);//线
        View topLineView = holder.getView(R.id.view_logistics_topline);//顶部线
        final TextView nodeView = (TextView) holder.getView(R.id.tv_logistics_node);//节点
        TextView timeView = (TextView) holder.getView(R.id.tv_logistics_time);//时间
        View line2View = holder.getView(R.id.view_logistics_line2);

        // This local string shadows the adapter's context field, which is why the Activity is
        // reached as this.context below.
        String context = bean.getContext();
        nodeView.setText(context);
        // Colours and the top line are set in both branches because recycled rows keep earlier
        // settings.
        if (i == 0) {
            pointView.setBackgroundResource(R.drawable.bg_circle_red2);
            nodeView.setTextColor(this.context.getResources().getColor(R.color.colorRedMain));
            topLineView.setVisibility(View.INVISIBLE);
        } else {
            pointView.setBackgroundResource(R.drawable.bg_circle_grey);
            nodeView.setTextColor(this.context.getResources().getColor(R.color.colorBlackText3));
            topLineView.setVisibility(View.VISIBLE);
        }


        // Without both tags, the plain text set above stays in place.
        if (context.contains("<tel>") && context.contains("</tel>")) {
            //文字
            String msg = context.replaceAll("<tel>", "").replaceAll("</tel>", "");
            final SpannableString spannable = new SpannableString(msg);
            // Each pass strips one <tel> and the next </tel> from the working copy, so positions
            // measured in it match the tag-free msg. For "call <tel>123</tel> now", index is 5,
            // the closing tag then sits at 8 once <tel> is removed, and the span covers "123" at
            // 5..8 in msg.
            while (context.contains("<tel>")) {
                final int index = context.indexOf("<tel>");
                context = context.substring(0, index) + context.substring(index + "<tel>".length());
                final int index2 = context.indexOf("</tel>");
                context = context.substring(0, index2) + context.substring(index2 + "</tel>".length());
                // An empty tag pair gives no number, so no span is added.
                if (index == index2) {
                    continue;
                }
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(RefundLogisticsAdapter.this.context.getResources().getColor(R.color.colorRedMain));
                        ds.setUnderlineText(false);//去掉下划线
                    }

                    @Override
                    public void onClick(View widget) {
                        // The number is read from the tag-free text, using the indices captured
                        // for this span.
                        String phone = spannable.subSequence(index, index2).toString();
                        // The dial action only puts the number into the dialer. It does not place
                        // the call.
                        Intent phoneIntent = new Intent("android.intent.action.DIAL");
                        Uri p = Uri.parse("tel:" + phone);
                        phoneIntent.setData(p);
                        RefundLogisticsAdapter.this.context.startActivity(phoneIntent);
                    }
                };
                spannable.setSpan(clickableSpan, index, index2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            nodeView.setText(spannable);
            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
            nodeView.setMovementMethod(LinkMovementMethod.getInstance());
        }


        if (!BaseLangUtil.isEmpty(bean.getFtimeString())) {
            timeView.setText(bean.getFtimeString());
        } else {
            timeView.setText("");
        }

        // The last row ends the timeline, so both lines below its point are hidden.
        if (i == getCount() - 1) {
            lineView.setVisibility(View.GONE);
            line2View.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
            line2View.setVisibility(View.VISIBLE);
        }

    }
}
