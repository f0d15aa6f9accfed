/*
 * Renders each logistics tracking entry as a timeline row with a dot, connecting lines, the entry
 * text and its time. The first row is highlighted in red with its upper line hidden, and the last
 * row drops its lower line, so each row's look depends on its position in the list. Phone numbers
 * marked with tel tags in the text lose their tags and become tappable spans that open the dialer
 * with that number.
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
 * 物流
 */
public class LogisticsAdapter extends BaseLangAdapter<LogisticsBean> {

    public LogisticsAdapter(Activity activity, List<LogisticsBean> dataList) {
        super(activity, R.layout.listview_logistics_item, dataList);
    }

    @Override
    public void convert(BaseLangViewHolder holder, int position, LogisticsBean item) {

        View pointView = holder.getView(R.id.view_logistics_point);
        View lineView = holder.getView(R.id.view_logistics_line);
        View toplineView = holder.getView(R.id.view_logistics_topline);
        TextView tvNode = (TextView) holder.getView(R.id.tv_logistics_node);
        TextView tvTime = (TextView) holder.getView(R.id.tv_logistics_time);

        // msg also serves as a working copy in the loop below, losing one tag pair on each pass.
        String msg = item.getContext();
        tvNode.setText(msg);

        if (position == 0) {
            pointView.setBackgroundResource(R.drawable.bg_circle_red2);
            tvNode.setTextColor(context.getResources().getColor(R.color.colorRedMain));
            toplineView.setVisibility(View.INVISIBLE);
        }
        else {
            pointView.setBackgroundResource(R.drawable.bg_circle_grey);
            tvNode.setTextColor(context.getResources().getColor(R.color.colorBlackText));
            toplineView.setVisibility(View.VISIBLE);
        }

        // Phone numbers wrapped in <tel></tel> become clickable dial links
        if (msg.contains("<tel>") && msg.contains("</tel>")) {

            // text is the final displayed string with every tag removed, and the span offsets
            // computed below must match it.
            String text = msg.replaceAll("<tel>", "").replaceAll("</tel>", "");
            final SpannableString spannable = new SpannableString(text);

            // Each pass removes the first opening tag and then the next closing tag from msg, so
            // start and end are offsets in a string with all earlier tags gone, matching text; for
            // "Call <tel>123</tel> now", start is 5, end is 8, and the span covers "123".
            while (msg.contains("<tel>")) {

                int start = msg.indexOf("<tel>");
                msg = msg.substring(0, start) + msg.substring(start + "<tel>".length());
                int end = msg.indexOf("</tel>");
                msg = msg.substring(0, end) + msg.substring(end+"</tel>".length());

                // An empty pair such as <tel></tel> gives start equal to end and gets no span.
                if (start != end) {

                    // Final copies for the anonymous class; the number itself is read from
                    // spannable at tap time rather than stored.
                    final int finalStart = start;
                    final int finalEnd = end;
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(context.getResources().getColor(R.color.colorRedMain));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {

                            String phoneNum = spannable.subSequence(finalStart, finalEnd).toString();
                            // ACTION_DIAL opens the dialer with the number filled in and places no
                            // call.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + phoneNum);
                            intent.setData(data);
                            context.startActivity(intent);
                        }
                    };

                    spannable.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            tvNode.setText(spannable);
            // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
            tvNode.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // An empty time sets empty text, so a recycled row does not show an earlier time.
        if (!BaseLangUtil.isEmpty(item.getFtimeString())) tvTime.setText(item.getFtimeString());
        else tvTime.setText("");

        // The last row gets no line below it, which ends the timeline.
        if (position == getCount() - 1) {
            lineView.setVisibility(View.GONE);
        }
        else {
            lineView.setVisibility(View.VISIBLE);
        }
    }
}
