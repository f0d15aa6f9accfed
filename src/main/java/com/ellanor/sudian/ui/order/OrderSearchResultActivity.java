/*
 * Shows the orders matching a keyword and order type taken from the "key" and "type" extras.
 * initData asks OrderPresenter to search. When the presenter notifies update with "searchOrder",
 * the OrderModel's beans are flattened into header, goods and footer rows for one OrderAdapter,
 * which is created once and refreshed afterwards. An empty result shows the no-data panel. Back
 * returns RESULT_OK, and the right-hand icon returns RESPONSE_CLEAR so OrderSearchActivity empties
 * its box.
 */
package com.ellanor.sudian.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.OrderAdapter;
import com.ellanor.sudian.adapter.OrderItemBottom;
import com.ellanor.sudian.adapter.OrderItemGoods;
import com.ellanor.sudian.adapter.OrderItemTop;
import com.ellanor.sudian.model.api.OrderBean;
import com.ellanor.sudian.model.api.OrderGoodBean;
import com.ellanor.sudian.model.local.OrderModel;
import com.ellanor.sudian.presenter.OrderPresenter;
import com.ellanor.sudian.ui.widget.OrderContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class OrderSearchResultActivity extends BaseLangActivity<OrderPresenter> {

    /**
     * Order type from the "type" extra, default 2; it is passed to every row, the adapter, and the
     * presenter's search.
     */
    private int orderType;
    private final int REQ_SEARCH = 100;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.iv_back_to_top)
    ImageView ivBackTop;
    @BindView(R.id.m_statusBar)
    View mStatusBar;

    private String key = "";
    private OrderAdapter adapter;
    //结果列表
    private List<OrderContent> orderContentList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_search_result;
    }

    @Override
    public void initView() {
        // Status bar handling matches OrderSearchActivity. The no-data panel's text and image are
        // set here, and update later decides whether the panel is visible.
        mStatusBar.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= 19) {
            StatusBarUtils.translateStatusBar(this);
            mStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusHeight(this);
            mStatusBar.setLayoutParams(layoutParams);
            mStatusBar.setBackgroundResource(R.color.colorWhite);
            StatusBarUtils.setTextColorStatusBar(this, true);
        }
        initLoading();
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("您没有相关订单哦～");
        iv_no_data.setImageResource(R.mipmap.order_no_data);


    }

    @Override
    public void initPresenter() {
        // update casts presenter.model to OrderModel, which depends on the model class given here.
        presenter = new OrderPresenter(this, OrderModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            key = intent.getStringExtra("key");
            orderType = getIntent().getIntExtra("type", 2);
        }
        etSearch.setText(key);
        showWaitDialog();
        presenter.searchOrder(orderType, key, false);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Notifications other than "searchOrder" are ignored.
        if ("searchOrder".equals(arg)) {
            if (orderContentList == null)
                orderContentList = new ArrayList<>();
            // The list is cleared and refilled rather than replaced, so an existing adapter sees
            // the new rows after notifyDataSetChanged.
            orderContentList.clear();
            orderContentList.addAll(getOrderContents(((OrderModel) presenter.model).getOrderBeanList()));
            if (adapter == null) {
                adapter = new OrderAdapter(this, orderContentList, 1, orderType, presenter);
                lvList.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            if (orderContentList.size() > 0) {
                rl_nodata.setVisibility(View.GONE);
            } else {
                rl_nodata.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Each order becomes one OrderItemTop, then goods rows, then one OrderItemBottom carrying the
     * counted quantity. For example, goods with sellCount 2 and 3 give Top, Goods, Goods (last),
     * Bottom with count 5. A null list yields no rows.
     */
    private List<OrderContent> getOrderContents(List<OrderBean> data) {
        List<OrderContent> orderContentList = new ArrayList<>();
        if (data == null) {
            data = new ArrayList<>();
        }
        for (int i = 0; i < data.size(); i++) {
            OrderBean order = data.get(i);
            orderContentList.add(new OrderItemTop(order, orderType));
            int count = 0;
            // When ifHideBuy is true, a single goods row with null goods stands in for all items,
            // and the count is hideCount.
            if (!order.isIfHideBuy()) {
                // A null goods list leaves only the top and bottom rows, with count 0.
                if (order.getGoodsList() != null) {
                    for (int j = 0; j < order.getGoodsList().size(); j++) {
                        OrderGoodBean goods = order.getGoodsList().get(j);
                        OrderContent itemGoods = new OrderItemGoods(order, goods, order.getHideCount(), orderType);
                        orderContentList.add(itemGoods);
                        count = count + goods.getSellCount();

                        // Only the final goods row of an order is flagged as last.
                        if (j == order.getGoodsList().size() - 1) {
                            ((OrderItemGoods) itemGoods).setLast(true);
                        }
                    }
                }

            } else {
                OrderContent itemGoods = new OrderItemGoods(order, null, order.getHideCount(), orderType);
                orderContentList.add(itemGoods);
                count = count + order.getHideCount();
                ((OrderItemGoods) itemGoods).setLast(true);
            }

            OrderItemBottom orderItemBottom = new OrderItemBottom(order, count, 1, orderType, presenter);
            orderContentList.add(orderItemBottom);
        }
        return orderContentList;
    }

    @OnClick({R.id.lang_ll_back, R.id.et_search, R.id.iv_search_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lang_ll_back:
                goBack();
                break;
            case R.id.et_search:
                // Tapping the search box closes this screen without an explicit result code.
                ActivityUtil.getInstance().exit(this);
                break;
            case R.id.iv_search_right:
                // RESPONSE_CLEAR tells OrderSearchActivity to empty its box and show the keyboard
                // again.
                ActivityUtil.getInstance().exitResult(OrderSearchResultActivity.this, null, OrderSearchActivity.RESPONSE_CLEAR);
                break;
        }
    }

    @Override
    protected void goBack() {
        ActivityUtil.getInstance().exitResult(this, null, Activity.RESULT_OK);
    }

    @OnClick(R.id.iv_back_to_top)
    public void backTop() {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_SEARCH) {
                showWaitDialog();
                if (data != null) {
                    key = data.getStringExtra("key");
                    orderType = data.getIntExtra("type", 2);
                    etSearch.setText(key);
                    showWaitDialog();
                    presenter.searchOrder(orderType, key, false);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void refreshNet() {
        super.refreshNet();
        showWaitDialog();
        presenter.searchOrder(orderType, key, false);

    }


}
