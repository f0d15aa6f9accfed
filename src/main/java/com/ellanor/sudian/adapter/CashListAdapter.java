/*
 * Renders withdrawal history rows by mapping numeric type and state codes to labels and formatting
 * the amount and time. It pages through the presenter: binding the second-to-last row asks for the
 * next page while the presenter's haveMore is true. getSelectItem gives bounds-checked access by
 * position.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.DateUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.CashHistoryBean;
import com.ellanor.sudian.presenter.CashPresenter;
import com.ellanor.sudian.util.BBCUtil;

import java.util.List;

/**
 * 提现明细：提现方式、金额、时间、状态；显示倒数第二条时加载下一页
 */
public class CashListAdapter extends BaseLangAdapter<CashHistoryBean> {
    private CashPresenter presenter;

    public CashListAdapter(Activity context, List<CashHistoryBean> list, CashPresenter presenter) {
        super(context, R.layout.adapter_cash_list, list);
        this.presenter = presenter;
    }

    @Override
    public void convert(BaseLangViewHolder holder, int position, CashHistoryBean item) {
        // 提现方式 1:支付宝 2:微信 3:银行卡
        String typeStr = "提现";
        // Any type code other than 1, 2 or 3 keeps the generic label.
        if (item.getType() == 1) {
            typeStr = "提现到支付宝";
        } else if (item.getType() == 2) {
            typeStr = "提现到微信";
        } else if (item.getType() == 3) {
            typeStr = "提现到银行卡";
        }
        holder.setText(R.id.tv_cash_type, typeStr);
        holder.setText(R.id.tv_cash_money, "¥" + BBCUtil.getDoubleFormat2(item.getSurplusMoney()));
        // updateTime为秒
        holder.setText(R.id.tv_cash_time, DateUtil.timeStamp2Date("" + item.getUpdateTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        // 提现状态 0:成功 1、3:失败 2:等待打款
        String stateStr = "";
        // State codes outside 0 to 3 leave the state text empty.
        if (item.getState() == 0) {
            stateStr = "提现成功";
        } else if (item.getState() == 1 || item.getState() == 3) {
            stateStr = "提现失败";
        } else if (item.getState() == 2) {
            stateStr = "等待打款";
        }
        holder.setText(R.id.tv_cash_state, stateStr);

        // With 10 rows this fires when position 8 binds. A list of one row gives 1 − 2 = −1 and
        // never triggers it. Rebinding that row fires it again, so the presenter's haveMore and
        // its own request handling decide whether a duplicate load goes out.
        if (position == getCount() - 2 && presenter != null && presenter.haveMore) {
            presenter.reqCashList(true);
        }
    }

    /**
     * 位置超出列表时返回null
     */
    public CashHistoryBean getSelectItem(int position) {
        if (position >= 0 && position < data.size()) {
            return data.get(position);
        }
        return null;
    }
}
