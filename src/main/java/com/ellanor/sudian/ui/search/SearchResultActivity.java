/*
 * Runs a product search for the key extra and shows the results in a two-column staggered grid,
 * with paged loading and four sort buttons. reqSearch builds the query from key and passes it with
 * the sort and order fields to SearchPresenter. The presenter calls update with "reqSolrByParam"
 * once the model list is ready. update builds the adapter on the first result; after that it uses
 * preSize, the list size at the previous update, to choose between a full redraw and inserting
 * only the appended items. The adapter requests the next page by sending message 0 to handler,
 * which loads more only while presenter.haveMore is true.
 */
package com.ellanor.sudian.ui.search;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.StaggeredGoodAdapter;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.SearchPresenter;
import com.ellanor.sudian.ui.widget.recyclelayout.MyStaggeredGridLayoutManager;
import com.ellanor.sudian.util.BBCUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * 搜索结果：按关键字搜全部商品，可按综合、销量、利润、价格排序。
 * 返回键关闭时带RESULT_OK，搜索页也一起关掉；点搜索框回到搜索页改关键字；点右边清除回到搜索页并清空。
 */
public class SearchResultActivity extends BaseLangActivity<SearchPresenter> {

    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.tv_hot_sale)
    TextView tvHotSale;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.tv_up_new)
    TextView tvUpNew;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.iv_arrow_up)
    ImageView ivArrowUp;
    @BindView(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.iv_back_to_top)
    ImageView ivBackTop;

    private StaggeredGoodAdapter adapter;
    /**
     * getStringExtra returns null when the extra is missing; reqSearch adds the name parameter
     * only when BBCUtil.isEmpty reports a value.
     */
    private String key = "";
    /**
     * The list size seen by the previous update; 0 means the next update redraws the whole list
     * instead of inserting.
     */
    private int preSize;
    /**
     * 1:会员(显示利润排序) 0:普通
     */
    private int type;
    /**
     * The sort key sent with every request: zh at start and for tv_up_new, otherwise xl, profit or
     * price as set by searchBy.
     */
    private String sort = "zh";
    /**
     * Empty for the zh sort, otherwise 2, except that the price sort uses 1 while upPrice is true.
     */
    private String order = "";
    /**
     * The direction of the last price sort. Every other sort button resets it to false, so the
     * first price click after one of them always sorts with order 1.
     */
    private boolean upPrice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initView() {
        mStatusBar.setVisibility(View.GONE);
        tvUpNew.getPaint().setFakeBoldText(true);
        // On KITKAT and later the status bar is made translucent, and mStatusBar is resized to the
        // status bar's height with a white background to fill that space; on older versions it
        // stays hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtils.translateStatusBar(this);
            mStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusHeight(this);
            mStatusBar.setLayoutParams(layoutParams);
            mStatusBar.setBackgroundResource(R.color.colorWhite);
            StatusBarUtils.setTextColorStatusBar(this, true);
        }
        initLoading();

        // This plain linear manager is used only until the first result arrives, when update swaps
        // in the staggered grid; until then the scroll listener returns early.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //滚动超过5项时显示回到顶部按钮
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!(rvList.getLayoutManager() instanceof StaggeredGridLayoutManager)) {
                    return;
                }
                StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) rvList.getLayoutManager();
                // One slot per column. BBCUtil.findMin reduces the per-column first visible
                // positions to a single index; above 5 the back-to-top button shows, so index 6
                // shows it and index 5 hides it.
                int[] firstVisibleItems = new int[gridLayoutManager.getSpanCount()];
                int firstItem = BBCUtil.findMin(gridLayoutManager.findFirstVisibleItemPositions(firstVisibleItems));
                if (firstItem > 5) {
                    ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    ivBackTop.setVisibility(View.GONE);
                }
            }
        });
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("抱歉，搜不到您想要的结果");
        iv_no_data.setImageResource(R.mipmap.nosearch);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            key = intent.getStringExtra("key");
        }
        etSearch.setText(key);
        // type 1 marks a member, which shows the profit sort button and is passed to the adapter
        // in update.
        if (BBCUtil.ifBillVip(this)) {//vip用户type=1
            type = 1;
            tvProfit.setVisibility(View.VISIBLE);
        } else {
            type = 0;
            tvProfit.setVisibility(View.GONE);
        }
        showWaitDialog();
        reqSearch(false);
    }

    /**
     * 获取搜索的商品信息
     */
    private void reqSearch(boolean isLoadMore) {
        Map<String, Object> params = new HashMap<>();
        if (!BBCUtil.isEmpty(key)) {
            params.put("name", key);
        }
        // A new search or a new sort sets preSize to 0, so update redraws everything instead of
        // inserting at an offset left over from the old list.
        if (!isLoadMore) {
            //新的一页，整个列表刷新
            preSize = 0;
        }
        presenter.reqSolrByParam(params, sort, order, isLoadMore);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqSolrByParam".equals(arg)) {
            // The adapter is built from this list only once; every later update just notifies it
            // about changes.
            List goodBeanList = presenter.model.getGoodBeanList();
            if (null == adapter) {
                adapter = new StaggeredGoodAdapter(this, goodBeanList, handler, 0, true, true);
                // Two vertical columns. The manager is set together with the adapter, so the
                // back-to-top check in the scroll listener starts working from the first result.
                StaggeredGridLayoutManager staggeredGridLayoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                rvList.setLayoutManager(staggeredGridLayoutManager);
                adapter.setType(type);
                rvList.setAdapter(adapter);
            } else if (preSize == 0 || goodBeanList.size() == preSize) {
                adapter.notifyDataSetChanged();
            } else {
                //加载的下一页局部刷新
                adapter.notifyItemRangeInserted(preSize, goodBeanList.size() - preSize);
            }
            // Recorded after every update, so the next page's insert starts exactly where this
            // list ended.
            preSize = goodBeanList.size();
            if (goodBeanList.size() > 0) {
                rl_nodata.setVisibility(View.GONE);
            } else {
                rl_nodata.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.tv_hot_sale, R.id.tv_profit, R.id.tv_up_new, R.id.ll_price})
    public void searchBy(View v) {
        // Exactly one sort control is drawn red and bold, the one whose id matches the clicked
        // view.
        int red = getResources().getColor(R.color.colorRedMain);
        int black = getResources().getColor(R.color.colorBlackText3);
        tvHotSale.setTextColor(v.getId() == R.id.tv_hot_sale ? red : black);
        tvProfit.setTextColor(v.getId() == R.id.tv_profit ? red : black);
        tvUpNew.setTextColor(v.getId() == R.id.tv_up_new ? red : black);
        tvOrderPrice.setTextColor(v.getId() == R.id.ll_price ? red : black);
        tvHotSale.getPaint().setFakeBoldText(v.getId() == R.id.tv_hot_sale);
        tvProfit.getPaint().setFakeBoldText(v.getId() == R.id.tv_profit);
        tvUpNew.getPaint().setFakeBoldText(v.getId() == R.id.tv_up_new);
        tvOrderPrice.getPaint().setFakeBoldText(v.getId() == R.id.ll_price);
        // Both arrows go back to black on every click; only the price case then turns one of them
        // red.
        ivArrowUp.setImageResource(R.mipmap.order_black_up);
        ivArrowDown.setImageResource(R.mipmap.order_black_down);
        switch (v.getId()) {
            case R.id.tv_hot_sale:
                upPrice = false;
                sort = "xl";
                order = "2";
                break;
            case R.id.tv_profit:
                upPrice = false;
                sort = "profit";
                order = "2";
                break;
            case R.id.tv_up_new:
                upPrice = false;
                sort = "zh";
                order = "";
                break;
            case R.id.ll_price:
                //价格每点一次换一次方向
                upPrice = !upPrice;
                sort = "price";
                // Tracing two price clicks from another sort: the first turns upPrice from false
                // to true and gives order 1 with a red up arrow, the second gives order 2 with a
                // red down arrow.
                if (upPrice) {
                    ivArrowUp.setImageResource(R.mipmap.order_red_up);
                    order = "1";
                } else {
                    ivArrowDown.setImageResource(R.mipmap.order_red_down);
                    order = "2";
                }
                break;
        }
        // Every sort change starts a fresh first-page search and jumps back to the top of the
        // list.
        showWaitDialog();
        reqSearch(false);
        backTop();
    }

    @OnClick(R.id.iv_back_to_top)
    public void backTop() {
        rvList.scrollToPosition(0);
        ivBackTop.setVisibility(View.GONE);
    }

    @OnClick({R.id.lang_ll_back, R.id.et_search, R.id.iv_search_right})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.lang_ll_back:
                goBack();
                break;
            case R.id.et_search:
                //回到搜索页改关键字
                ActivityUtil.getInstance().exit(this);
                break;
            case R.id.iv_search_right:
                //回到搜索页并清空关键字
                ActivityUtil.getInstance().exitResult(this, null, SearchActivity.RESPONSE_CLEAR);
                break;
        }
    }

    //关闭当前页和搜索页
    @Override
    protected void goBack() {
        ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
    }

    @Override
    public void refreshNet() {
        super.refreshNet();
        // A network retry repeats the first-page search with whatever sort and order are currently
        // selected.
        showWaitDialog();
        reqSearch(false);
    }

    /**
     * 0:加载下一页
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Once haveMore is false, later load-more messages are ignored; other message
                    // codes do nothing.
                    if (presenter.haveMore) {
                        reqSearch(true);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
