/*
 * Shows the user's orders in five fixed tabs, each backed by its own OrderFragment whose status
 * argument equals its tab index. Members can switch every tab between the my-order and share-order
 * types. initView colours the title for the current type, then initData reads the starting tab
 * from the flag extra and builds the fragments. Refreshing is lazy: setRefreshState marks every
 * tab stale, only the visible tab reloads at once, and the tab listener reloads any other stale
 * tab the moment it is selected.
 */
package com.ellanor.sudian.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.myinterface.OrderI;
import com.ellanor.sudian.presenter.OrderPresenter;
import com.ellanor.sudian.util.BBCUtil;
import com.zenmevik.mytablayout.CustomeTablayout;

import java.util.Observable;

/**
 * 我的订单：全部/待付款/待发货/待收货/已完成 五个tab，每个tab一个OrderFragment；
 * 标题里切换我的订单和分享订单。
 * extra flag：打开时选中的tab(0全部 1待付款 2待发货 3待收货 4已完成)
 */
public class OrderListActivity extends BaseLangActivity<OrderPresenter> implements OrderI {

    /**
     * 订单类型 2:我的订单(采购) 3:分享订单(云店)，和SelectOrderTypeDialog的取值一致
     */
    public static final int TYPE_MY = 2;
    public static final int TYPE_SHARE = 3;

    @BindView(R.id.ct_order_layout)
    CustomeTablayout ct_order_layout;
    @BindView(R.id.ll_select_order)
    LinearLayout ll_select_order;
    @BindView(R.id.lang_tv_my)
    TextView lang_tv_my;
    @BindView(R.id.lang_tv_share)
    TextView lang_tv_share;
    @BindView(R.id.tv_search_hint)
    TextView tv_search_hint;

    /**
     * The order and length of this array fix the tab count and the status each tab requests, and
     * they size both the fragment and refresh-flag arrays in initFragments.
     */
    private String[] titles = {"全部", "待付款", "待发货", "待收货", "已完成"};
    /**
     * Stays null until initFragments runs, which is why changeType and refreshFragment check it
     * first.
     */
    private OrderFragment[] fragments;
    //tab需要刷新
    private boolean[] refreshState;
    /**
     * Defaults to 0 (all orders) when the extra is absent and is handed to select without a range
     * check.
     */
    private int flag;
    /**
     * Starts as TYPE_MY, so every fragment is first created with type 2; only selectMy and
     * selectShare change it.
     */
    private int type = TYPE_MY;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView() {
        initTitleBar(true, "我的订单");
        initLoading();
        tv_search_hint.setText("搜索我的订单");
        //会员才有分享订单
        if (BBCUtil.ifBillVip(this)) {
            ll_select_order.setVisibility(View.VISIBLE);
        } else {
            ll_select_order.setVisibility(View.GONE);
        }
        refreshTitle();
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            flag = intent.getIntExtra("flag", 0);
        }
        initFragments();
    }

    private void initFragments() {
        fragments = new OrderFragment[titles.length];
        refreshState = new boolean[titles.length];
        for (int i = 0; i < titles.length; i++) {
            fragments[i] = new OrderFragment();
            Bundle bundle = new Bundle();
            // tab下标就是订单状态：0全部 1待付款 2待发货 3待收货 4已完成
            bundle.putInt("status", i);
            // Each fragment reads type from its arguments only once, at creation; later switches
            // reach the existing fragments through setType instead.
            bundle.putInt("type", type);
            bundle.putInt("position", i);
            fragments[i].setArguments(bundle);
        }
        ct_order_layout.init(TabLayout.MODE_FIXED, fragments, titles, getSupportFragmentManager());
        ct_order_layout.reflex(this);
        ct_order_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // A stale tab is refreshed once when it is selected and its flag is cleared, so
                // flipping between tabs costs one request per change, not one per visit.
                if (refreshState != null && position < refreshState.length && refreshState[position]) {
                    refreshFragment(position);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The listener is attached before the first selection, and all refresh flags are still
        // false here, so this selection triggers no extra refresh.
        ct_order_layout.select(flag);
    }

    @OnClick(R.id.lang_tv_my)
    public void selectMy() {
        // Clicking the type that is already active returns early, which avoids reloading every tab
        // for nothing.
        if (type == TYPE_MY) {
            return;
        }
        type = TYPE_MY;
        changeType();
    }

    @OnClick(R.id.lang_tv_share)
    public void selectShare() {
        if (type == TYPE_SHARE) {
            return;
        }
        type = TYPE_SHARE;
        changeType();
    }

    /**
     * 切换我的/分享订单：标题变色，所有tab按新类型重新请求
     */
    private void changeType() {
        refreshTitle();
        // The title colours still change when the fragments are not built yet, and initFragments
        // later uses the new type anyway.
        if (fragments == null) {
            return;
        }
        for (int i = 0; i < fragments.length; i++) {
            fragments[i].setType(type);
        }
        // Every tab is marked stale and then only the visible one is refreshed, which clears its
        // flag alone; the other tabs reload when they are selected.
        setRefreshState();
        refreshFragment(ct_order_layout.getPostion());
    }

    private void refreshTitle() {
        // Any value other than TYPE_MY highlights the share title.
        if (type == TYPE_MY) {
            lang_tv_my.setTextColor(getResources().getColor(R.color.colorRedMain));
            lang_tv_share.setTextColor(getResources().getColor(R.color.colorBlackText));
        } else {
            lang_tv_my.setTextColor(getResources().getColor(R.color.colorBlackText));
            lang_tv_share.setTextColor(getResources().getColor(R.color.colorRedMain));
        }
    }

    //搜索订单
    @OnClick(R.id.ll_search)
    public void onViewClicked() {
        Intent intent = new Intent(this, OrderSearchActivity.class);
        // The search screen receives the current type, so it searches the same kind of orders that
        // the list is showing.
        intent.putExtra("type", type);
        ActivityUtil.getInstance().start(this, intent);
    }

    @Override
    public void refreshFragment(int position) {
        // Guards against calls made before initFragments and against positions outside 0..4, such
        // as a negative index.
        if (fragments == null || position < 0 || position >= fragments.length) {
            return;
        }
        // The flag is cleared before the reload, so a later selection of this tab does not request
        // the data again.
        refreshState[position] = false;
        fragments[position].refresh();
    }

    /**
     * 订单状态变了(取消、付款、收货...)，所有tab都要重新请求，切到哪个刷哪个
     */
    @Override
    public void setRefreshState() {
        if (refreshState == null) {
            return;
        }
        for (int i = 0; i < refreshState.length; i++) {
            refreshState[i] = true;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //从订单详情、支付回来，订单状态可能变了
        setRefreshState();
        // Only the visible tab reloads now; the flags set on the line above make the other tabs
        // reload when they are selected.
        refreshFragment(ct_order_layout.getPostion());
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void refreshNet() {
        super.refreshNet();
        // A network retry reloads only the visible tab and leaves the other flags as they are.
        refreshFragment(ct_order_layout.getPostion());
    }
}
