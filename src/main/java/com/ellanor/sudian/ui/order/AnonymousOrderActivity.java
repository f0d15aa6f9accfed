/*
 * Shows the detail page of an anonymous order: the goods themselves stay hidden, and only the item
 * count and money totals appear. The order is fetched by tradeId through OrderPresenter, stored
 * when update receives "reqOrderDetail", and refreshView redraws every field from it. Clicks copy
 * the order number or the logistics number, or open customer service, and each copy action first
 * checks that the order has loaded.
 */
package com.ellanor.sudian.ui.order;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.AddrBean;
import com.ellanor.sudian.model.api.OrderBean;
import com.ellanor.sudian.model.api.OrderGoodBean;
import com.ellanor.sudian.model.local.OrderModel;
import com.ellanor.sudian.presenter.OrderPresenter;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.Observable;

/**
 * 匿名订单详情：不显示商品，只显示件数和金额；可复制订单号、物流单号
 * extra tradeId(long)
 */
public class AnonymousOrderActivity extends BaseLangActivity<OrderPresenter> {

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_status_desc)
    TextView tvOrderStatusDesc;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_sum_price)
    TextView tvSumPrice;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_logistic_company)
    TextView tvLogisticCompany;
    @BindView(R.id.tv_logistic_no)
    TextView tvLogisticNo;
    @BindView(R.id.tv_group_complate_time)
    TextView tvGroupComplateTime;
    @BindView(R.id.btn_copy_logistic_no)
    Button btnCopyLogisticNo;
    @BindView(R.id.tv_order_jifen)
    TextView tv_order_jifen;
    @BindView(R.id.tv_group_tag)
    TextView tv_group_tag;

    /**
     * Defaults to 0 when the extra is missing; the detail request is still sent with that value.
     */
    private long tradeId;
    /**
     * Null until the first detail response, or whenever the server returns none; refreshView and
     * the copy actions check it before use.
     */
    private OrderBean order;

    @Override
    public int getLayoutId() {
        return R.layout.activity_anonymous_order;
    }

    @Override
    public void initView() {
        initTitleBar(true, "订单详情");
        initLoading();
    }

    @Override
    public void initPresenter() {
        presenter = new OrderPresenter(this, OrderModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            tradeId = intent.getLongExtra("tradeId", 0);
        }
        showWaitDialog();
        presenter.reqOrderDetail(tradeId);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqOrderDetail".equals(arg)) {
            order = presenter.model.getOrderDetail();
            refreshView();
        }
    }

    private void refreshView() {
        if (order == null) {
            return;
        }
        // Reuses the status text mapping of OrderDetialActivity, so an unknown status shows an
        // empty title.
        tvOrderStatus.setText(OrderDetialActivity.getStatusStr(order.getTradeStatus()));
        if (BBCUtil.isEmpty(order.getTradeStatusDesc())) {
            tvOrderStatusDesc.setVisibility(View.GONE);
        } else {
            tvOrderStatusDesc.setVisibility(View.VISIBLE);
            tvOrderStatusDesc.setText(order.getTradeStatusDesc());
        }
        AddrBean addr = order.getUserAddr();
        if (addr != null) {
            tvUserInfo.setText(addr.getPersonName() + " " + addr.getServNum());
        }
        //匿名订单：只显示件数
        int count = order.getHideCount();
        // The server's hidden count wins; only when it is 0 are the sellCount values added up.
        // Example: hideCount 0 with goods of 2 and 3 pieces shows "共5件商品", while hideCount 4 shows
        // 4 whatever the list holds.
        if (count == 0 && order.getGoodsList() != null) {
            for (OrderGoodBean goods : order.getGoodsList()) {
                count += goods.getSellCount();
            }
        }
        tvSum.setText("共" + count + "件商品");
        tvSumPrice.setText("¥" + BBCUtil.getDoubleFormat2(order.getPayAmount()));
        tvOrderNo.setText("订单编号：" + order.getTradeNo());
        tvOrderCreateTime.setText("下单时间：" + BBCUtil.getString(order.getCreateTimeStr()));
        if (BBCUtil.isEmpty(order.getGroupComplateTimeStr())) {
            tvGroupComplateTime.setVisibility(View.GONE);
        } else {
            tvGroupComplateTime.setVisibility(View.VISIBLE);
            tvGroupComplateTime.setText("成团时间：" + order.getGroupComplateTimeStr());
        }
        // Company, number and copy button are shown or hidden together, based only on whether
        // there is a post number.
        if (BBCUtil.isEmpty(order.getPostNo())) {
            tvLogisticCompany.setVisibility(View.GONE);
            tvLogisticNo.setVisibility(View.GONE);
            btnCopyLogisticNo.setVisibility(View.GONE);
        } else {
            tvLogisticCompany.setVisibility(View.VISIBLE);
            tvLogisticNo.setVisibility(View.VISIBLE);
            btnCopyLogisticNo.setVisibility(View.VISIBLE);
            tvLogisticCompany.setText("物流公司：" + BBCUtil.getString(order.getPostName()));
            tvLogisticNo.setText("物流单号：" + order.getPostNo());
        }
        // The points line appears only for a positive score.
        if (order.getScore() > 0) {
            tv_order_jifen.setVisibility(View.VISIBLE);
            tv_order_jifen.setText("获得" + BBCUtil.getDoubleFormat(order.getScore()) + "积分");
        } else {
            tv_order_jifen.setVisibility(View.GONE);
        }
        //团购订单
        tv_group_tag.setVisibility(order.getTradeType() == 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.btn_copy_logistic_no, R.id.btn_copy_order_no, R.id.ll_order_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_copy_logistic_no:
                // The copy is also skipped when the post number is empty, not just hidden by
                // refreshView.
                if (order != null && !BBCUtil.isEmpty(order.getPostNo())) {
                    BBCUtil.copy(order.getPostNo(), this);
                    ToastUtil.show(this, "物流单号已复制");
                }
                break;
            case R.id.btn_copy_order_no:
                if (order != null) {
                    BBCUtil.copy(order.getTradeNo(), this);
                    ToastUtil.show(this, "订单号已复制");
                }
                break;
            case R.id.ll_order_service:
                // Customer service opens without needing the order to be loaded.
                SDJumpUtil.goNativeZXKF2(this, null, "");
                break;
        }
    }

    @Override
    public void refreshNet() {
        // Retry reloads with the same tradeId that initData read.
        super.refreshNet();
        showWaitDialog();
        presenter.reqOrderDetail(tradeId);
    }
}
