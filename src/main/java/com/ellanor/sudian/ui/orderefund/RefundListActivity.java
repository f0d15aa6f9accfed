/*
 * Shows the user's refund orders as one flat list with pull-to-refresh. Every fetch calls
 * presenter.reqRefundList(false). When the presenter calls update with "reqRefundList", the
 * model's RefundOrderBean list is flattened into OrderContent rows and shown through a single
 * OrderefundAdapter, which is created once and afterwards only notified. Fetches start from
 * initData, pull-to-refresh, refreshNet and an OK result for REQ_REFUND.
 */
package com.ellanor.sudian.ui.orderefund;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.orderefund.OrderefundAdapter;
import com.ellanor.sudian.adapter.orderefund.OrderefundItemBottom;
import com.ellanor.sudian.adapter.orderefund.OrderefundItemGoods;
import com.ellanor.sudian.adapter.orderefund.OrderefundItemTop;
import com.ellanor.sudian.model.api.OrderGoodBean;
import com.ellanor.sudian.model.api.RefundOrderBean;
import com.ellanor.sudian.model.local.RefundModel;
import com.ellanor.sudian.presenter.RefundPresenter;
import com.ellanor.sudian.ui.widget.MyListView;
import com.ellanor.sudian.ui.widget.OrderContent;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class RefundListActivity extends BaseLangActivity<RefundPresenter> {

    /**
     * An OK result carrying this code makes onActivityResult reload the list.
     */
    public static final int REQ_REFUND = 100;

    @BindView(R.id.lv_order)
    MyListView lv_order;

    private OrderefundAdapter adapter;
    /**
     * The list the adapter holds. It is refilled in place with clear and addAll, so the same
     * adapter shows the new rows.
     */
    private List<OrderContent> orderContentList;

    @BindView(R.id.m_refersh)
    RefreshLayout mRefersh;
    /**
     * Rotates the refresh header's loading icon from 0 to 360 degrees. It starts on
     * pull-to-refresh and is stopped from update.
     */
    private ObjectAnimator animator;

    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    @Override
    public void initView() {
        initTitleBar(true, "售后");
        initLoading();

        View iView = LayoutInflater.from(this).inflate(R.layout.include_loading, null);
        animator = ObjectAnimator.ofFloat(iView.findViewById(R.id.iv_loading_top), "rotation", 0f, 360f);
        mRefersh.setRefreshHeader(iView);
        if (mRefersh != null){
            mRefersh.setRefreshListener(new RefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    mRefersh.startAnim(animator);
                    if (presenter != null){
                        presenter.reqRefundList(false);
                    }
                }
            });
        }

        // The empty-state text and image are set once here; update only toggles rl_nodata's
        // visibility.
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("您还没有相关的售后订单噢～");
        iv_no_data.setImageResource(R.mipmap.order_no_data);
    }

    @Override
    public void initPresenter() {
        presenter = new RefundPresenter(this, RefundModel.class);
    }

    @Override
    public void initData() {
        showWaitDialog();
        presenter.reqRefundList(false);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Runs for every notification, whatever arg is, so the refresh header always closes. The
        // icon animation stops 3000 ms later through a new Handler, which posts to the current
        // thread's looper.
        mRefersh.refreshComplete();
        new Handler().postDelayed(new Runnable() {
            public void run() {
               mRefersh.stopAnim(animator);
            }
        }, 3000);

        // Only this arg rebuilds the rows; other notifications just end the refresh.
        if ("reqRefundList".equals(arg)){
            if (orderContentList == null)
                orderContentList = new ArrayList<>();
            orderContentList.clear();
            orderContentList.addAll(getOrderContents(((RefundModel)presenter.model).getOrderBeanList()));
            if (adapter == null){
                adapter = new OrderefundAdapter(this, orderContentList, presenter);
                lv_order.setAdapter(adapter);
            }else {
                adapter.notifyDataSetChanged();
            }

            // No rows shows rl_nodata; one or more rows hides it.
            if (orderContentList.size()>0){
                rl_nodata.setVisibility(View.GONE);
            }else {
                rl_nodata.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Turns each order into a top row, one goods row per refund good, and a bottom row. For
     * example, two orders with 1 and 3 goods give (1+1+1)+(1+3+1) = 8 rows. A null list yields no
     * rows, but each order's getRefundGoods must be non-null because size() is called on it.
     */
    private List<OrderContent> getOrderContents(List<RefundOrderBean> orderBeanList) {
        List<OrderContent> orderContents = new ArrayList<>();

        if (orderBeanList == null)
            orderBeanList = new ArrayList<>();

        for (int i = 0; i < orderBeanList.size(); i++){
            RefundOrderBean bean = orderBeanList.get(i);

            OrderContent orderContent = new OrderefundItemTop(bean);
            orderContents.add(orderContent);

            for (int j = 0; j < bean.getRefundGoods().size(); j++){
                // Each goods row also carries its order's id from bean.getId().
                OrderGoodBean ob = (OrderGoodBean) bean.getRefundGoods().get(j);
                OrderContent orderContent1 = new OrderefundItemGoods(ob, bean.getId());
                orderContents.add(orderContent1);
            }

            OrderContent orderContent2 = new OrderefundItemBottom(bean);
            orderContents.add(orderContent2);
        }

        return orderContents;
    }

    @Override
    public void refreshNet() {
        // Shows the wait dialog before reloading, as initData does.
        super.refreshNet();
        showWaitDialog();
        presenter.reqRefundList(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQ_REFUND){
            // Reloads without the wait dialog; the list updates when update is called.
            presenter.reqRefundList(false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_list;
    }
}
