/*
 * Lists phone numbers from PhoneLTBean entries, drawing the row at selectPositon with a different
 * text and background colour. The selection only changes from outside, through setSelectPositon.
 * Binding the second-to-last row asks PayPresenter for the next page while it reports more.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.PhoneLTBean;
import com.ellanor.sudian.presenter.PayPresenter;

import java.util.List;

/**
 * 手机号选择adapter
 */
public class SelectPhonenumAdapter extends BaseLangAdapter<PhoneLTBean> {

    private PayPresenter presenter;

    public SelectPhonenumAdapter(Activity context, List<PhoneLTBean> list, PayPresenter presenter) {
        super(context, R.layout.listview_selectphone_item, list);
        this.presenter = presenter;
    }

    /**
     * A value of -1 means no number is highlighted.
     */
    private int selectPositon = -1;

    @Override
    public void convert(BaseLangViewHolder holder, final int i, PhoneLTBean bean) {
        TextView tvPhone = (TextView) holder.getView(R.id.tv_phonenum);
        View viewLine = holder.getView(R.id.view_line);

        tvPhone.setText(bean.getMobile());

        // Even positions (0, 2, 4…) show the divider view, and odd positions hide it.
        if (i % 2 == 0) {
            viewLine.setVisibility(View.VISIBLE);
        } else {
            viewLine.setVisibility(View.GONE);
        }

        if (i == selectPositon) {
            tvPhone.setTextColor(context.getResources().getColor(R.color.colorBlueText3));
            tvPhone.setBackgroundColor(context.getResources().getColor(R.color.colorBackGroud));
        } else {
            tvPhone.setTextColor(context.getResources().getColor(R.color.colorBlackText));
            tvPhone.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
        }

        // With 10 rows, binding position 8 requests the next page. A null presenter or a false
        // haveMore stops the request.
        if (i == getCount() - 2) {
            if (presenter != null && presenter.haveMore) {
                presenter.reqMobileListByPage(true);
            }
        }

    }

    /**
     * Stores the index and redraws so the old highlight is cleared.
     */
    public void setSelectPositon(int selectPositon) {
        this.selectPositon = selectPositon;
        notifyDataSetChanged();
    }

    public int getSelectPositon() {
        return selectPositon;
    }
}
