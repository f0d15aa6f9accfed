/*
 * Draws the first-level category column and highlights one row: red, bold and with an arrow. A tap
 * or setPostion moves the highlight. Either way it posts a Handler message with what=1 and the
 * position in arg2, and redraws the list so only the new row stays highlighted.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.Category;

import java.util.List;

public class Category1Adapter extends BaseLangAdapter<Category> {
    private Handler handler;
    /**
     * Starts at 0, so the first category is highlighted before any tap.
     */
    private Integer selectP = 0;

    public Category1Adapter(Activity context, List<Category> mList, Handler handler) {
        super(context, R.layout.listview_category_1, mList);
        this.handler = handler;
    }

    @Override
    public void convert(BaseLangViewHolder holder, final int postion, final Category category) {
        ImageView iv_class_arrow = holder.getView(R.id.iv_class_arrow);
        TextView tv_category = holder.getView(R.id.tv_category);
        if (postion == selectP) {
            tv_category.setTextColor(context.getResources().getColor(R.color.colorRedMain));
            tv_category.getPaint().setFakeBoldText(true);
            iv_class_arrow.setVisibility(View.VISIBLE);
        } else {
            iv_class_arrow.setVisibility(View.GONE);
            tv_category.getPaint().setFakeBoldText(false);
            tv_category.setTextColor(context.getResources().getColor(R.color.colorBlackText3));
        }
        // A name exactly three characters long gets one full-width space appended. Other lengths
        // are shown unchanged.
        if (category.getCategoryName().length() == 3) {
            tv_category.setText(category.getCategoryName() + "　");
        } else {
            tv_category.setText(category.getCategoryName());
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight is stored before the message is sent. The Handler must not be null
                // here, because the message is sent without a check.
                selectP = postion;
                Message message = new Message();
                message.what = 1;
                message.arg2 = postion;
                handler.sendMessage(message);

                notifyDataSetChanged();
            }
        });
    }

    /**
     * Has the same effect as tapping a row, for code-driven selection. The message is still sent,
     * so the listener reacts exactly as it would to a tap.
     */
    public void setPostion(int position) {
        selectP = position;
        Message message = new Message();
        message.what = 1;
        message.arg2 = position;
        handler.sendMessage(message);

        notifyDataSetChanged();
    }

}
