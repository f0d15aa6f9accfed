/*
 * Shows one tab of the order list and keeps it in step with OrderPresenter. The first page is
 * requested on first load and on pull-to-refresh, and the next page is requested when the list is
 * scrolled to its end. The presenter answers through update with an action name. For
 * "reqOrderList" the fragment rebuilds a flat list of top, goods and bottom rows for OrderAdapter.
 * For cancel, delete and confirm it refreshes the tabs, and for "reqOrderToPay" it opens
 * PayTypeActivity. The isLoading flag is set before each request and cleared when any notification
 * arrives.
 */
package com.ellanor.sudian.ui.order;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.OrderAdapter;
import com.ellanor.sudian.adapter.OrderItemBottom;
import com.ellanor.sudian.adapter.OrderItemGoods;
import com.ellanor.sudian.adapter.OrderItemTop;
import com.ellanor.sudian.model.api.CreateOrderBean;
import com.ellanor.sudian.model.api.OrderBean;
import com.ellanor.sudian.model.api.OrderGoodBean;
import com.ellanor.sudian.model.local.OrderModel;
import com.ellanor.sudian.presenter.OrderPresenter;
import com.ellanor.sudian.ui.settlement.PayTypeActivity;
import com.ellanor.sudian.ui.widget.MyListView;
import com.ellanor.sudian.ui.widget.OrderContent;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 订单列表的一个tab：参数status(订单状态，0全部)、type(订单类型)、position(tab下标)
 */
public class OrderFragment extends BaseLangFragment<OrderPresenter> {

    @BindView(R.id.m_refersh)
    RefreshLayout mRefersh;
    @BindView(R.id.lv_order)
    MyListView lv_order;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    private int status;
    private int type;
    private int position;
    private OrderAdapter adapter;
    private List<OrderContent> orderContentList = new ArrayList<>();
    private ObjectAnimator animator;
    /**
     * Only the scroll listener checks this flag, so initData, refresh and pull-to-refresh can
     * still start a request while another is pending.
     */
    private boolean isLoading;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initPresenter() {
        presenter = new OrderPresenter(this, activity, OrderModel.class);
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            status = getArguments().getInt("status");
            // If an argument is missing, type falls back to OrderListActivity.TYPE_MY, while
            // status and position fall back to 0.
            type = getArguments().getInt("type", OrderListActivity.TYPE_MY);
            position = getArguments().getInt("position");
        }
        View loadingView = LayoutInflater.from(activity).inflate(R.layout.include_loading, null);
        // A full-turn rotation of the loading header icon, started by RefreshLayout on each pull.
        animator = ObjectAnimator.ofFloat(loadingView.findViewById(R.id.iv_loading_top), "rotation", 0f, 360f);
        mRefersh.setRefreshHeader(loadingView);
        mRefersh.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mRefersh.startAnim(animator);
                isLoading = true;
                // Passing false asks for the first page; the scroll listener passes true to ask
                // for the next one.
                presenter.reqOrderList(type, status, false);
            }
        });
        //滑到底加载下一页
        lv_order.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires once the last row is visible: with firstVisibleItem 12, visibleItemCount 8
                // and totalItemCount 20, 12 + 8 >= 20 is true. The totalItemCount > 0 check keeps
                // an empty list from firing, and haveMore stops requests after the final page.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && presenter != null && presenter.haveMore && !isLoading) {
                    isLoading = true;
                    presenter.reqOrderList(type, status, true);
                }
            }
        });
        iv_no_data.setImageResource(R.mipmap.order_no_data);
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("您还没有相关订单哦～");
    }

    @Override
    public void initData() {
        showWaitDialog();
        isLoading = true;
        presenter.reqOrderList(type, status, false);
    }

    /**
     * 重新请求第一页
     */
    public void refresh() {
        // Returns early if the presenter or activity is not ready, so the host can call this at
        // any time.
        if (presenter == null || activity == null) {
            return;
        }
        showWaitDialog();
        isLoading = true;
        presenter.reqOrderList(type, status, false);
    }

    /**
     * Only rows and adapters built after this call use the new type; an adapter that already
     * exists keeps the type it was built with.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Runs for every notification, so the refresh header and isLoading are reset even by the
        // cancel, delete, confirm and pay actions.
        mRefersh.refreshComplete();
        isLoading = false;
        if ("reqOrderList".equals(arg)) {
            // The list is cleared and refilled in place, never replaced, because the adapter holds
            // this same instance. That is why notifyDataSetChanged is enough to show the rebuilt
            // rows.
            orderContentList.clear();
            orderContentList.addAll(getOrderContents(presenter.model.getOrderBeanList()));
            if (adapter == null) {
                adapter = new OrderAdapter(activity, orderContentList, 0, type, presenter);
                lv_order.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            if (orderContentList.size() > 0) {
                rl_nodata.setVisibility(View.GONE);
            } else {
                rl_nodata.setVisibility(View.VISIBLE);
            }
        } else if ("cancelOrder".equals(arg) || "delOrder".equals(arg) || "confirmOrder".equals(arg)) {
            //列表里改了订单状态，其他tab也要刷新
            if (activity instanceof OrderListActivity) {
                ((OrderListActivity) activity).setRefreshState();
                ((OrderListActivity) activity).refreshFragment(position);
            } else {
                // Used when the host is not OrderListActivity, so only this tab is reloaded.
                refresh();
            }
        } else if ("reqOrderToPay".equals(arg)) {
            //和订单详情的去支付一样
            CreateOrderBean createOrderBean = presenter.model.getCreateOrderBean();
            // Without payment data, no screen is opened.
            if (createOrderBean == null) {
                return;
            }
            Intent intent = new Intent(activity, PayTypeActivity.class);
            intent.putExtra("realPayAmount", BBCUtil.getDoubleFormat2(createOrderBean.getAmount()));
            intent.putExtra("tradeNo", createOrderBean.getTradeNo());
            intent.putExtra("payCountDown", createOrderBean.getPayCountDown());
            // Finds the listed order whose tradeNo matches the payment, to copy its gift flag and
            // whether its tradeType is 1. If several orders match, the last one wins; if none
            // match, both extras are left unset.
            for (OrderBean order : presenter.model.getOrderBeanList()) {
                if (order.getTradeNo().equals(createOrderBean.getTradeNo())) {
                    intent.putExtra("isPayGift", order.isIfGift());
                    intent.putExtra("isGroupOrder", order.getTradeType() == 1);
                }
            }
            ActivityUtil.getInstance().start(activity, intent);
        }
    }

    /**
     * 每个订单拆成订单头、商品行、订单底部三种行
     */
    private List<OrderContent> getOrderContents(List<OrderBean> data) {
        List<OrderContent> list = new ArrayList<>();
        // Null data gives no rows, and update then shows the no-data view.
        if (data == null) {
            return list;
        }
        for (int i = 0; i < data.size(); i++) {
            OrderBean order = data.get(i);
            list.add(new OrderItemTop(order, type));
            int count = 0;
            // A hidden-buy order gets a single goods row with no goods bean, and its count comes
            // from getHideCount.
            if (!order.isIfHideBuy()) {
                if (order.getGoodsList() != null) {
                    for (int j = 0; j < order.getGoodsList().size(); j++) {
                        OrderGoodBean goods = order.getGoodsList().get(j);
                        OrderItemGoods itemGoods = new OrderItemGoods(order, goods, order.getHideCount(), type);
                        list.add(itemGoods);
                        // The count passed to the bottom row is the sum of sellCount: goods
                        // selling 2 and 3 give 5.
                        count = count + goods.getSellCount();
                        // Only the final goods row of each order is flagged as last.
                        if (j == order.getGoodsList().size() - 1) {
                            itemGoods.setLast(true);
                        }
                    }
                }
            } else {
                OrderItemGoods itemGoods = new OrderItemGoods(order, null, order.getHideCount(), type);
                list.add(itemGoods);
                count = count + order.getHideCount();
                itemGoods.setLast(true);
            }
            list.add(new OrderItemBottom(order, count, 0, type, presenter));
        }
        return list;
    }
}
