/*
 * Shows a single-select list of SelectModel options, each with an icon that changes with its state
 * and a check mark when chosen. The selection is stored in the model objects themselves, so a tap
 * clears every item's flag, sets the tapped one and redraws. When a Handler is given, the chosen
 * text is also sent to it as a message.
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
import com.ellanor.sudian.model.local.SelectModel;

import java.util.List;

/**
 * 选项列表adapter
 */
public class SelectAdapter extends BaseLangAdapter<SelectModel> {

    /**
     * After each tap it receives a message with what set to 0 and the item's text in obj. It may
     * be null.
     */
    private Handler handler;

    public SelectAdapter(Activity context, List<SelectModel> list, Handler handler) {
        super(context, R.layout.adapter_select, list);
        this.handler = handler;
    }

    @Override
    public void convert(final BaseLangViewHolder holder, final int i, final SelectModel item) {

        final ImageView ivIcon= (ImageView) holder.getView(R.id.iv_icon);
        final TextView tvContent=(TextView) holder.getView(R.id.tv_content);
        ImageView ivSelect=(ImageView) holder.getView(R.id.iv_select);

        tvContent.setText(item.getText());

        // The icon, check mark and text colour are set in both branches because list rows are
        // recycled.
        if (item.isSelect()){
            ivSelect.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(item.getSelectIcon());
            tvContent.setTextColor(context.getResources().getColor(R.color.colorBlackText));
        }else {
            ivIcon.setImageResource(item.getUnSelectIcon());
            ivSelect.setVisibility(View.GONE);
            tvContent.setTextColor(context.getResources().getColor(R.color.colorBlackText2));
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing all flags first keeps at most one item selected, even if several came
                // in selected.
                for (SelectModel selectModel:data){
                    selectModel.setSelect(false);
                }
                item.setSelect(true);
                SelectAdapter.this.notifyDataSetChanged();

                if (handler != null) {
                    Message message = new Message();
                    message.obj = item.getText();
                    message.what = 0;
                    handler.sendMessage(message);
                }
            }
        });

    }

}
