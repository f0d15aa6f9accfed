/*
 * Shows the user's coupons for one status and, on the unused tab only, lets the user redeem an
 * exchange code. The status comes from the arguments set by the host activity and is passed to
 * MinePresenter.reqCouponList. The presenter answers through update with a string tag; the list
 * shared with the adapter is then refilled from the model and redrawn. A successful exchange
 * clears the input and reloads the same status, so the new coupon appears without leaving the tab.
 */
package com.ellanor.sudian.ui.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.CouponSelectAdapter;
import com.ellanor.sudian.model.api.Coupon;
import com.ellanor.sudian.model.local.MineModel;
import com.ellanor.sudian.presenter.MinePresenter;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 我的优惠券的一个tab：status 0:未使用 1:已使用 2:已过期。未使用的tab上面可以输入兑换码兑换优惠券。
 */
public class CouponFragment extends BaseLangFragment<MinePresenter> {

    @BindView(R.id.et_exchange)
    CleanableEditText etExchange;
    @BindView(R.id.ll_coupon_exchange)
    LinearLayout llCouponExchange;
    @BindView(R.id.lv_coupons)
    ListView lvCoupons;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    /**
     * Stays 0 when no arguments are set, so such a fragment acts as the unused tab and shows the
     * exchange row.
     */
    private int status;
    /**
     * Also held by the adapter, so it is cleared and refilled in place and never replaced; a new
     * list object would leave the adapter drawing the old one.
     */
    private List<Coupon> couponList = new ArrayList<>();
    private CouponSelectAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, activity, MineModel.class);
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getInt("status");
        }
        //只有未使用的可以兑换
        llCouponExchange.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("暂无优惠券");
        iv_no_data.setImageResource(R.mipmap.order_no_data);
        //只展示，不能选择
        adapter = new CouponSelectAdapter(activity, couponList, 1);
        lvCoupons.setAdapter(adapter);
    }

    @Override
    public void initData() {
        activity.showWaitDialog();
        refreshData();
    }

    /**
     * Public so the host activity can reload every tab. It does nothing until initPresenter has
     * set the presenter.
     */
    public void refreshData() {
        if (presenter != null) {
            presenter.reqCouponList(status);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqCouponList".equals(arg)) {
            couponList.clear();
            // A null list from the model leaves couponList empty, which then shows the no-data
            // view below.
            if (presenter.model.getCouponList() != null) {
                couponList.addAll(presenter.model.getCouponList());
            }
            adapter.notifyDataSetChanged();
            // The no-data view is toggled after every load, so it reappears if a reload returns
            // nothing.
            rl_nodata.setVisibility(couponList.size() > 0 ? View.GONE : View.VISIBLE);
        } else if ("reqExchangeCoupon".equals(arg)) {
            ToastUtil.show(activity, "兑换成功");
            etExchange.setText("");
            // Reloads the list for the current status so the newly exchanged coupon shows up at
            // once.
            activity.showWaitDialog();
            refreshData();
        }
    }

    @OnClick({R.id.et_exchange, R.id.btn_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_exchange:
                etExchange.requestFocus();
                break;
            case R.id.btn_exchange:
                String code = etExchange.getText().toString().trim();
                // The code is trimmed first, so input of only spaces counts as empty and no
                // request is sent.
                if (BBCUtil.isEmpty(code)) {
                    ToastUtil.show(activity, "请输入兑换码");
                    return;
                }
                activity.showWaitDialog();
                presenter.reqExchangeCoupon(code);
                break;
        }
    }
}
