/*
 * Shows product search results in a two-column staggered list and reloads them when the keyword,
 * sort tab or network state changes. initData, searchBy, onActivityResult and refreshNet build the
 * same parameter map from key and themeId and call the presenter's reqSolrByParam with false as
 * the last argument. The handler's page message builds the same map but passes true. The presenter
 * then calls update, which creates the adapter on the first result or notifies the existing one by
 * comparing the new list size with preSize. preSize is reset to 0 before every non-append query,
 * so update redraws the whole list instead of inserting a range.
 */
package com.ellanor.sudian.ui.search;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.SearchPresenter;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.ui.widget.recyclelayout.MyStaggeredGridLayoutManager;
import com.ellanor.sudian.util.BBCUtil;
import com.umeng.socialize.UMShareAPI;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class NewSearchResultActivity extends BaseLangActivity<SearchPresenter>{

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

    private StaggeredGoodAdapter adapter;
    /**
     * Request code matched in onActivityResult; a RESULT_OK result with this code replaces key and
     * reruns the search.
     */
    private final int REQ_SEARCH = 100;
    /**
     * Search keyword from the launching intent or from a returned result; when BBCUtil.isEmpty
     * reports it empty, queries omit the name parameter.
     */
    private String key = "";
    /**
     * List size after the last update. update compares the new size against it to choose between a
     * full refresh and a ranged insert, and 0 always forces the full refresh.
     */
    private int preSize;
    /**
     * 1 for users BBCUtil.ifBillVip accepts, else 0; it controls the profit tab and is passed to
     * the adapter and the share dialog.
     */
    private int type;
    /**
     * Taken from the "ifCountry" extra. The string "0" sends ifCountry=1 instead of a country
     * filter; any other value, null included, is sent as countryId.
     */
    private String themeId;
    /**
     * Starts as the same sort and order pair the tv_up_new tab sets, which is why initView draws
     * that tab bold.
     */
    private String sort = "zh";
    private String order = "";
    @BindView(R.id.iv_back_to_top)
    ImageView ivBackTop;
    @BindView(R.id.pr_refreshLayout)
    PullRefreshLayout pr_refreshLayout;
    @BindView(R.id.iv_bottom_tip)
    ImageView iv_bottom_tip;
    @BindView(R.id.tv_bottom_tip)
    TextView tv_bottom_tip;

    /**
     * Also called after every sort change, so a newly sorted list starts at its first item; the
     * scroll listener shows the button again once scrolling passes position 5.
     */
    @OnClick(R.id.iv_back_to_top)
    public void backTop(){
        rvList.scrollToPosition(0);
        ivBackTop.setVisibility(View.GONE);
    }
    @Override
    public void initView() {
        themeId = getIntent().getStringExtra("ifCountry");
        mStatusBar.setVisibility(View.GONE);
        tvUpNew.getPaint().setFakeBoldText(true);
        // Only from KITKAT up is the status bar made translucent. The placeholder view is then
        // shown at status-bar height with a white background and dark status text; below KITKAT it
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

        // A linear manager is set until the first result arrives; update swaps in a two-column
        // staggered manager when it creates the adapter.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //滚动超过5项时显示回到顶部按钮
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reduces the per-span first-visible positions to one value with BBCUtil.findMin;
                // the button shows when that value exceeds 5. For example, 6 shows it and 5 hides
                // it.
                StaggeredGridLayoutManager gridLayoutManager =
                        (StaggeredGridLayoutManager) rvList.getLayoutManager();
                int[] firstVisibleItems = new int[gridLayoutManager.getSpanCount()];
                int firstItem = BBCUtil.findMin(gridLayoutManager.findFirstVisibleItemPositions
                        (firstVisibleItems));

                if (firstItem > 5) {
                    ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    ivBackTop.setVisibility(View.GONE);
                }
            }
        });
        // The empty-state text and image are set once here; update only toggles the rl_nodata
        // container around them.
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("抱歉，搜不到您想要的结果");
        iv_no_data.setImageResource(R.mipmap.nosearch);
        initLoadMore();
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_search_result;
    }


    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            key = intent.getStringExtra("key");
        }
        etSearch.setText(key);
        if (BBCUtil.ifBillVip(this)) {//vip用户type=1
            type = 1;
        } else {//非vip用户type=0
            type = 0;
        }
        // The profit tab is visible only for type 1.
        if(type == 1){
            tvProfit.setVisibility(View.VISIBLE);
        }else{
            tvProfit.setVisibility(View.GONE);
        }
        preSize = 0;
        showWaitDialog();
        //获取搜索的商品信息
        Map<String, Object> params = new HashMap<>();
        // Every query path builds this map the same way: name only when key is non-empty, and
        // exactly one of countryId or ifCountry.
        if(!BBCUtil.isEmpty(key))
            params.put("name", key);
        if(!"0".equals(themeId)) {
            params.put("countryId", themeId);
        }else{
            params.put("ifCountry", "1");
        }
        ((SearchPresenter) presenter).reqSolrByParam(params, sort,order,false);

    }


    @Override
    public void update(Observable o, Object arg) {
        // Branches on the name the presenter passes as arg: "reqSolrByParam" after a search or
        // page load, and "reqShareGoodInfo" after share info arrives.
        if ("reqSolrByParam".equals(arg)) {
            List goodBeanList = ((SearchModel) ((SearchPresenter) presenter).model).getGoodBeanList();
            // On the first result, the adapter is built around the model's list and the staggered
            // two-column manager replaces the linear one. preSize then records the starting size.
            if(null == adapter) {
                adapter = new StaggeredGoodAdapter(this,goodBeanList,handler,0,true,true);
                //设置 RecyclerView 布局管理器
                StaggeredGridLayoutManager staggeredGridLayoutManager = new MyStaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
                rvList.setLayoutManager(staggeredGridLayoutManager);

                adapter.setType(type);
                rvList.setAdapter(adapter);
                preSize = goodBeanList.size();
            }
            else {
                //适配器不为空
                if(preSize==0||goodBeanList.size()==preSize){
                    //数据与刷新前相等调用notifyDataSetChanged()
                    adapter.notifyDataSetChanged();
                }
                else {
                    //数据不相等调用notifyItemRangeInserted局部刷新
                    adapter.notifyItemRangeInserted(preSize,goodBeanList.size()-preSize);
                }
                // Storing the new size makes the next page load insert only what it adds. For
                // example, 20 items followed by a page that brings the total to 40 calls
                // notifyItemRangeInserted(20, 20), while a fresh query with preSize reset to 0
                // redraws everything.
                preSize = goodBeanList.size();
            }
            // rl_nodata is shown only when the list is empty.
            if(goodBeanList.size()>0)
                rl_nodata.setVisibility(View.GONE);
            else
                rl_nodata.setVisibility(View.VISIBLE);
        }
        else if ("reqShareGoodInfo".equals(arg)) {
            shareBean = ((SearchModel) ((SearchPresenter) presenter).model).getShareBean();
            if(shareBean!=null) {
                // profit was stored by the handler's message 10 before reqShareInfo was sent.
                shareBean.setProfit(profit);
                CommonShareDialog dialog = new CommonShareDialog(this, shareBean, type, false);
            }
        }
    }

    /**
     * Price direction toggle. Each price click flips it: true gives order "1" with a red up arrow,
     * false gives order "2" with a red down arrow. Every other tab resets it to false, so the next
     * price click starts with "1".
     */
    private boolean upPrice;

    /**
     * Each tab turns itself red and bold and resets the others; then the current key and filters
     * are re-queried from the start and the list scrolls to the top.
     */
    @OnClick({R.id.tv_hot_sale,R.id.tv_profit,R.id.tv_up_new,R.id.ll_price})
    public void searchBy(View v){
        switch (v.getId()){
            case R.id.tv_hot_sale:
                tvHotSale.setTextColor(getResources().getColor(R.color.colorRedMain));
                tvProfit.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvUpNew.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvOrderPrice.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvUpNew.getPaint().setFakeBoldText(false);
                tvProfit.getPaint().setFakeBoldText(false);
                tvHotSale.getPaint().setFakeBoldText(true);
                tvOrderPrice.getPaint().setFakeBoldText(false);
                ivArrowDown.setImageResource(R.mipmap.order_black_down);
                ivArrowUp.setImageResource(R.mipmap.order_black_up);
                upPrice = false;
                sort = "xl";
                order = "2";
                break;
            case R.id.tv_profit:
                tvProfit.setTextColor(getResources().getColor(R.color.colorRedMain));
                tvHotSale.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvUpNew.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvOrderPrice.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvUpNew.getPaint().setFakeBoldText(false);
                tvProfit.getPaint().setFakeBoldText(true);
                tvHotSale.getPaint().setFakeBoldText(false);
                tvOrderPrice.getPaint().setFakeBoldText(false);
                ivArrowDown.setImageResource(R.mipmap.order_black_down);
                ivArrowUp.setImageResource(R.mipmap.order_black_up);
                upPrice = false;
                sort = "profit";
                order = "2";
                break;
            case R.id.tv_up_new:
                tvUpNew.setTextColor(getResources().getColor(R.color.colorRedMain));
                tvProfit.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvHotSale.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvOrderPrice.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvUpNew.getPaint().setFakeBoldText(true);
                tvProfit.getPaint().setFakeBoldText(false);
                tvHotSale.getPaint().setFakeBoldText(false);
                tvOrderPrice.getPaint().setFakeBoldText(false);
                ivArrowDown.setImageResource(R.mipmap.order_black_down);
                ivArrowUp.setImageResource(R.mipmap.order_black_up);
                upPrice = false;
                sort = "zh";
                order = "";
                break;
            case R.id.ll_price:
                tvOrderPrice.setTextColor(getResources().getColor(R.color.colorRedMain));
                tvProfit.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvHotSale.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvUpNew.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvUpNew.getPaint().setFakeBoldText(false);
                tvProfit.getPaint().setFakeBoldText(false);
                tvHotSale.getPaint().setFakeBoldText(false);
                tvOrderPrice.getPaint().setFakeBoldText(true);
                // Flipping before the check means the first click after any other tab sorts by
                // price with order "1".
                upPrice = !upPrice;
                if(upPrice) {
                    ivArrowUp.setImageResource(R.mipmap.order_red_up);
                    ivArrowDown.setImageResource(R.mipmap.order_black_down);
                    sort = "price";
                    order = "1";
                }
                else{
                    ivArrowUp.setImageResource(R.mipmap.order_black_up);
                    ivArrowDown.setImageResource(R.mipmap.order_red_down);
                    sort = "price";
                    order = "2";
                }
                break;
        }
        //获取搜索的商品信息
        Map<String, Object> params = new HashMap<>();
        if(!BBCUtil.isEmpty(key))
            params.put("name", key);
        if(!"0".equals(themeId)) {
            params.put("countryId", themeId);
        }else{
            params.put("ifCountry", "1");
        }
        // Reset so update treats the new sort as a full refresh rather than an insert.
        preSize = 0;
        ((SearchPresenter) presenter).reqSolrByParam(params, sort, order,false);
        backTop();
    }
    /**
     * et_search and iv_search_right both close this screen through ActivityUtil: the search field
     * with exit, the search icon with result code 101. The back row goes through goBack with
     * RESULT_OK.
     */
    @OnClick({R.id.lang_ll_back,R.id.et_search,R.id.iv_search_right})
    public void onViewClicked(View v){
        switch (v.getId()){
            case R.id.lang_ll_back:

                goBack();
                break;
            case R.id.et_search:
                ActivityUtil.getInstance().exit(this);
                break;
            case R.id.iv_search_right:
                ActivityUtil.getInstance().exitResult(this,null,101);
                break;
            default:
                break;
        }
    }

    //关闭当前页
    @Override
    protected void goBack() {
        ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled here. Every result is still passed to super and to
        // UMShareAPI for the share flow.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_SEARCH:
                    showWaitDialog();
                    // Without data, key and the list are left as they are.
                    if(null != data) {
                        key = data.getStringExtra("key");
                        etSearch.setText(key);
                        showWaitDialog();
                        //获取搜索的商品信息
                        Map<String, Object> params = new HashMap<>();
                        if(!BBCUtil.isEmpty(key))
                            params.put("name", key);
                        if(!"0".equals(themeId)) {
                            params.put("countryId", themeId);
                        }else{
                            params.put("ifCountry", "1");
                        }
                        preSize=0;
                        ((SearchPresenter) presenter).reqSolrByParam(params, sort, order,false);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }


    /**
     * Reruns the current query with the current key, sort and order after super.refreshNet, and
     * resets preSize for a full redraw.
     */
    @Override
    public void refreshNet() {
        super.refreshNet();
        showWaitDialog();
        //获取搜索的商品信息
        Map<String, Object> params = new HashMap<>();
        if(!BBCUtil.isEmpty(key))
            params.put("name", key);
        if(!"0".equals(themeId)) {
            params.put("countryId", themeId);
        }else{
            params.put("ifCountry", "1");
        }
        preSize = 0;
        ((SearchPresenter) presenter).reqSolrByParam(params, sort, order,false);
    }

    private ShareBean shareBean;
    private double profit;
    /**
     * The adapter is constructed with this handler and receives messages through it, keyed by
     * what: 0 asks for the next page and 10 asks to share a product.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //更新数据
            switch(msg.what){
                // The next page uses the same filters with the last argument true and leaves
                // preSize alone, so update inserts only the new range. Nothing is sent when
                // presenter.haveMore is false.
                case 0:
                    //加载下一页
                    if(((SearchPresenter) presenter).haveMore){
                        Map<String, Object> params = new HashMap<>();
                        if(!BBCUtil.isEmpty(key))
                            params.put("name", key);
                        if(!"0".equals(themeId)) {
                            params.put("countryId", themeId);
                        }else{
                            params.put("ifCountry", "1");
                        }
                        ((SearchPresenter) presenter).reqSolrByParam(params, sort,order,true);
                    }
                    break;
                // The bundle must carry profit and goodsId. profit is kept for the share branch in
                // update, and reqShareInfo is called with the goods id and "4".
                case 10:
                    //分享商品
                    Bundle bundle = msg.getData();
                    profit = bundle.getDouble("profit");
                    showWaitDialog();
                    String goodsId = bundle.get("goodsId").toString();
                    ((SearchPresenter) presenter).reqShareInfo(goodsId, "4");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Pull-up only updates the footer tip and ends the loading state; it sends no request, since
     * page loads come through handler message 0. onRefresh is empty, so pull-down does nothing
     * here.
     */
    public void initLoadMore() {
        pr_refreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoading() {
                // The footer text depends on presenter.haveMore at the moment of the pull; both
                // branches post to the layout so the change runs on its thread.
                if (((SearchPresenter) presenter).haveMore) {
                    pr_refreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            tv_bottom_tip.setText("上拉加载更多");
                            iv_bottom_tip.setVisibility(View.VISIBLE);
                            iv_bottom_tip.setImageResource(R.mipmap.pullup);
                            pr_refreshLayout.loadMoreComplete();
                        }
                    });

                } else {
                    pr_refreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            tv_bottom_tip.setText("别拉了，已经到底咯");
                            iv_bottom_tip.setVisibility(View.GONE);
                            pr_refreshLayout.loadMoreComplete();
                        }
                    });
                }
            }

            @Override
            public void onRefresh() {

            }

        });

    }


}
