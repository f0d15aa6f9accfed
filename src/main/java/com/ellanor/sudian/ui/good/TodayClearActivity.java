/*
 * Shows the clearance goods screen, which has a banner carousel that tints the header background,
 * a horizontal strip of discount goods, and a two-column staggered goods list re-sorted by tab
 * taps. Data flows in two steps. initData or refreshNet asks the presenter for theme data, and
 * update("reqClearThemeData") builds the banner and strip and then calls reloadData. That issues
 * the goods query, whose update("reqSolrByParam") creates or refreshes goodAdapter. The fields
 * sort, order, type and preSize are shared by the tab handler, reloadData, the paging handler and
 * update, and every goods query carries ifDead=1.
 */
package com.ellanor.sudian.ui.good;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.StaggeredGoodAdapter;
import com.ellanor.sudian.adapter.TodayBuyAdapter;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.model.local.TodayClearModel;
import com.ellanor.sudian.presenter.TodayClearPresenter;
import com.ellanor.sudian.ui.widget.banner.ShareCardItem;
import com.ellanor.sudian.ui.widget.banner.ShareCardView;
import com.ellanor.sudian.ui.widget.recyclelayout.MyStaggeredGridLayoutManager;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class TodayClearActivity extends BaseLangActivity<TodayClearPresenter> {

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
    @BindView(R.id.rv_todayclear)
    RecyclerView rv_todayclear;
    @BindView(R.id.iv_back_to_top)
    ImageView ivBackTop;
    @BindView(R.id.pr_refreshLayout)
    PullRefreshLayout pr_refreshLayout;
    @BindView(R.id.tv_bottom_tip)
    TextView tv_bottom_tip;
    @BindView(R.id.iv_bottom_tip)
    ImageView iv_bottom_tip;
    @BindView(R.id.home_banner)
    ShareCardView home_banner;
    @BindView(R.id.rv_zheshangzhe)
    RecyclerView rv_zheshangzhe;
    @BindView(R.id.ll_zheshangzhe)
    LinearLayout ll_zheshangzhe;

    @BindView(R.id.appbar_class_fragment)
    AppBarLayout appbar_class_fragment;

    /**
     * Created lazily on the first goods result and reused afterwards; null means the list has no
     * adapter yet.
     */
    private StaggeredGoodAdapter goodAdapter;

    /**
     * 1 when BBCUtil.ifBillVip is true, else 0; passed to both adapters and controls whether the
     * profit tab shows.
     */
    private int type;
    // 排序字段：xl、profit、price、zh
    private String sort = "zh";
    /**
     * Empty with sort "zh"; "2" for the sales and profit tabs; "1" or "2" for price, depending on
     * upPrice.
     */
    private String order = "";
    /**
     * Direction flag for the price tab only; the other tabs reset it to false so the next price
     * tap starts at order "1".
     */
    private boolean upPrice;

    /**
     * Goods count already shown, used to decide between a ranged insert and a full refresh; 0
     * forces a full refresh.
     */
    private int preSize;
    /**
     * True while the banner is being dragged; onPageScrolled blends colours only in this state.
     */
    private boolean isScrolling = false;
    /**
     * Banner page index recorded at drag start and on each page change; onPageScrolled compares
     * against it to tell swipe direction.
     */
    private int bannerPostion = 0;
    /**
     * Colour of the currently shown banner page, used as the start colour when blending during a
     * swipe.
     */
    private String bannerBgColorStr;
    @BindView(R.id.view_hometop_bg)
    View view_hometop_bg;
    private List<ActivityBean> bannerTheme;
    private List<GoodBean> todayGoods;
    private TodayBuyAdapter todayBuyAdapter;
    /**
     * Guards rv_zheshangzhe so its item decoration is added once across repeated theme loads.
     */
    private boolean zheshangzheDecorated = false;

    @Override
    public void initView() {

        initLoading();
        initTitleBar(true, "今日清仓");
        // Banner height is derived from the usable width. For example, with a usable width of 1000
        // px it is 1000 × 0.4927536231884058 ≈ 492.75, plus the view_toview_two dimension, then
        // truncated to int.
        int dispayWidth = (int) (BBCUtil.getDisplayWidth(this) - getResources().getDimension(R.dimen.homebanner_leftrightpadding));
        double bannerHeight = dispayWidth * 0.4927536231884058D + getResources().getDimension(R.dimen.view_toview_two);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (bannerHeight));
        home_banner.setLayoutParams(layoutParams);

        // 滑过前几项后显示回到顶部按钮
        rv_todayclear.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast assumes the manager set in update, MyStaggeredGridLayoutManager, is a
                // StaggeredGridLayoutManager.
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) rv_todayclear.getLayoutManager();
                int[] firstVisibleItemPosition = staggeredGridLayoutManager.findFirstVisibleItemPositions(new int[staggeredGridLayoutManager.getSpanCount()]);
                int max = BBCUtil.findMin(firstVisibleItemPosition);
                if (max > 5) {
                    ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    ivBackTop.setVisibility(View.GONE);
                }
            }
        });
        initLoadMore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_today_clear;
    }

    @Override
    public void initPresenter() {
        presenter = new TodayClearPresenter(this, TodayClearModel.class);
    }

    @Override
    public void initData() {
        // type is set before the first request so adapters created by update get the right mode;
        // reloadData recomputes it on every reload.
        if (BBCUtil.ifBillVip(this)) {
            type = 1;
        } else {
            type = 0;
        }
        // Starting from 0 makes the first goods result take the full-refresh path.
        preSize = 0;
        showWaitDialog();
        presenter.reqClearThemeData();
    }

    @OnClick(R.id.iv_back_to_top)
    public void goTop() {
        rv_todayclear.scrollToPosition(0);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appbar_class_fragment.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        // The offset is only touched when the app bar actually uses AppBarLayout.Behavior; any
        // other behavior leaves the header as it is.
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
        ivBackTop.setVisibility(View.GONE);
    }


    @Override
    public void update(Observable observable, Object object) {
        if ("reqClearThemeData".equals(object)) {
            bannerTheme = ((SearchModel) presenter.model).getBannerTheme();
            todayGoods = ((SearchModel) presenter.model).getDiscountGoodsList();
            initModel();
            // The goods list is requested only after the theme result arrives, so a theme reload
            // also re-queries goods with the current sort.
            reloadData(false);
        } else if ("reqSolrByParam".equals(object)) {
            List<GoodBean> goodBeanList = ((SearchModel) presenter.model).getGoodBeanList();
            // The first goods result creates the adapter and its two-column vertical layout
            // manager. Later results reuse the adapter, whose list is the model's
            // getGoodBeanList().
            if (goodAdapter == null) {
                goodAdapter = new StaggeredGoodAdapter(this, goodBeanList, handler, 0, true, false);
                MyStaggeredGridLayoutManager layoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                rv_todayclear.setLayoutManager(layoutManager);
                goodAdapter.setType(type);
                rv_todayclear.setAdapter(goodAdapter);
                preSize = goodBeanList.size();
            } else {
                goodAdapter.setType(type);
                // A next page grows the list from preSize. For example, going from 20 to 40 items
                // inserts the range (20, 20). A new sort sets preSize to 0, and a result of the
                // same size gets a full notifyDataSetChanged.
                if (preSize == 0 || goodBeanList.size() == preSize) {
                    goodAdapter.notifyDataSetChanged();
                } else {
                    goodAdapter.notifyItemRangeInserted(preSize, goodBeanList.size() - preSize);
                }
                preSize = goodBeanList.size();
            }
        }
    }

    /**
     * Builds the banner and the discount strip from the theme data; each section is hidden when
     * its list is null or empty.
     */
    private void initModel() {
        if (bannerTheme != null && bannerTheme.size() > 0) {
            ActivityBean activityBean = bannerTheme.get(0);
            // The first banner's colour becomes the initial header colour only when it passes
            // BBCUtil.isColorStr, so Color.parseColor never gets an unchecked string.
            if (BBCUtil.isColorStr(activityBean.getBgColor())) {
                bannerBgColorStr = activityBean.getBgColor();
                view_hometop_bg.setBackgroundColor(Color.parseColor(bannerBgColorStr));
            }
            home_banner.setVisibility(View.VISIBLE);
            ShareCardItem shareCardItem = new ShareCardItem();
            shareCardItem.setDataList(bannerTheme);
            home_banner.setCardData(shareCardItem);
            home_banner.setOnItemClickL(new ShareCardView.OnItemClickL() {
                @Override
                public void onItemClick(Object object, int position) {
                    ActivityBean bannerBean = (ActivityBean) object;
                    if (bannerBean == null) {
                        return;
                    }
                    // Repeated taps on the same banner id within the fast-click window show a
                    // toast instead of navigating.
                    if (ButtonUtil.isFastDoubleClick(bannerBean.getId())) {
                        ToastUtil.show(TodayClearActivity.this, R.string.tip_btn_fast);
                        return;
                    }
                    // 未配置跳转地址时按 id 拼接
                    if (BBCUtil.isEmpty(bannerBean.getAdrUrl()) && bannerBean.getId() > 0) {
                        // For example, id 12 with title "Sale" gives
                        // "app?gotype=4&id=12&title=Sale". The bean keeps this URL, so later taps
                        // skip the rebuild.
                        String adrUrl = "app?gotype=4&id=" + bannerBean.getId();
                        if (!BBCUtil.isEmpty(bannerBean.getTitle())) {
                            adrUrl = adrUrl + "&title=" + bannerBean.getTitle();
                        }
                        bannerBean.setAdrUrl(adrUrl);
                    }
                    SDJumpUtil.goWhere(TodayClearActivity.this, bannerBean.getAdrUrl());
                }
            });
            // 滑动时顶部背景色随 banner 渐变
            home_banner.setBannerScrollStateI(new ShareCardView.BannerScrollStateI() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    // State 1 starts a drag and records the current page; state 2 ends blending.
                    // Any other state leaves isScrolling as it was.
                    if (state == 1) {
                        isScrolling = true;
                        bannerPostion = home_banner.mViewPager.getCurrentItem();
                    } else if (state == 2) {
                        isScrolling = false;
                    }
                }

                @Override
                public void changeView(int position) {
                    // The position bound check keeps get() from going out of range when the
                    // carousel reports a page past the list.
                    if (bannerTheme == null || bannerTheme.size() <= position) {
                        return;
                    }
                    ActivityBean bannerImgShowBean = bannerTheme.get(position);
                    if (bannerImgShowBean != null) {
                        if (BBCUtil.isColorStr(bannerImgShowBean.getBgColor())) {
                            bannerBgColorStr = bannerImgShowBean.getBgColor();
                            view_hometop_bg.setBackgroundColor(Color.parseColor(bannerBgColorStr));
                        }
                    }
                    bannerPostion = position;
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (!isScrolling) {
                        return;
                    }
                    // Direction is inferred from the reported position. Take bannerPostion 2 with
                    // 3 banners. Dragging forward reports 2, so p = 3, which wraps to 0. Dragging
                    // back reports 1, so realPosition is true and p = 1. The wrap steps keep p
                    // within the list.
                    boolean realPosition = bannerPostion != position;
                    int p = realPosition ? position : position + 1;
                    p = p >= bannerTheme.size() ? 0 : p;
                    p = p < 0 ? bannerTheme.size() - 1 : p;
                    if (bannerTheme == null || bannerTheme.size() <= p) {
                        return;
                    }
                    ActivityBean bannerShowBean = bannerTheme.get(p);
                    String bgColor = bannerShowBean.getBgColor();
                    if (BBCUtil.isColorStr(bgColor)) {
                        // Blends from the current page's colour towards the neighbour's by
                        // positionOffset; the direction flag goes to BBCUtil.colorOffset as well.
                        view_hometop_bg.setBackgroundColor(BBCUtil.colorOffset(bannerBgColorStr, bgColor, positionOffset, realPosition));
                    }
                }
            });
        } else {
            home_banner.setVisibility(View.GONE);
        }

        if (todayGoods != null && todayGoods.size() > 0) {
            ll_zheshangzhe.setVisibility(View.VISIBLE);
            // A new adapter is built on each theme load, while the layout manager is replaced and
            // the decoration is kept.
            todayBuyAdapter = new TodayBuyAdapter(this, todayGoods, type, true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The decoration is added only on the first "reqClearThemeData", so a later one does
            // not add spacing again. Every item gets a 10dp gap on its right.
            if (!zheshangzheDecorated) {
                rv_zheshangzhe.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // The spacing dimension is read on every offset call, so a resource change
                        // takes effect without re-adding the decoration.
                        int space = (int) TodayClearActivity.this.getResources().getDimension(R.dimen.design_10dp);
                        outRect.right = space;
                    }
                });
                zheshangzheDecorated = true;
            }
            rv_zheshangzhe.setLayoutManager(linearLayoutManager);
            rv_zheshangzhe.setAdapter(todayBuyAdapter);
        } else {
            ll_zheshangzhe.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.tv_hot_sale, R.id.tv_profit, R.id.tv_up_new, R.id.ll_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
                // The price tab toggles on each tap. The first tap sets order "1" with a red up
                // arrow; the second sets "2" with a red down arrow.
                upPrice = !upPrice;
                if (upPrice) {
                    ivArrowUp.setImageResource(R.mipmap.order_red_up);
                    ivArrowDown.setImageResource(R.mipmap.order_black_down);
                    sort = "price";
                    order = "1";
                } else {
                    ivArrowUp.setImageResource(R.mipmap.order_black_up);
                    ivArrowDown.setImageResource(R.mipmap.order_red_down);
                    sort = "price";
                    order = "2";
                }
                break;
        }
        // Resetting preSize makes update treat the coming result as a fresh list and redraw it
        // fully rather than insert a range.
        preSize = 0;
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("ifDead", 1);
        // The last argument is false for a fresh query, while the paging handler passes true.
        presenter.reqSolrByParam(paramsMap, sort, order, false);
    }


    /**
     * 重新请求商品列表
     *
     * @param showWaitDialog 是否显示等待框
     */
    public void reloadData(boolean showWaitDialog) {
        if (BBCUtil.ifBillVip(this)) {
            type = 1;
        } else {
            type = 0;
        }
        // The profit tab shows only for type 1. The presenter check skips both the tab update and
        // the request if no presenter exists.
        if (presenter != null) {
            if (type == 1) {
                tvProfit.setVisibility(View.VISIBLE);
            } else {
                tvProfit.setVisibility(View.GONE);
            }

            if (showWaitDialog) {
                showWaitDialog();
            }
            // A reload always starts over from the first page, so the result is redrawn in full.
            preSize = 0;
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("ifDead", 1);
            presenter.reqSolrByParam(paramsMap, sort, order, false);
        }
    }


    @Override
    public void refreshNet() {
        super.refreshNet();
        showWaitDialog();
        presenter.reqClearThemeData();
    }


    /**
     * The handler is given to StaggeredGoodAdapter in update. On a message with what 0, it
     * requests the next page with the current sort and order, but only while the presenter reports
     * haveMore.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (((TodayClearPresenter) presenter).haveMore) {
                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("ifDead", 1);
                    presenter.reqSolrByParam(paramsMap, sort, order, true);
                }
            }
            super.handleMessage(msg);
        }
    };

    public void initLoadMore() {
        pr_refreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {    // 下拉刷新
            }

            @Override
            public void onLoading() {    // ↑加载更多
                // onLoading requests no data itself. It only sets the footer text and icon from
                // haveMore and ends the loading state on the next UI pass; fetching the next page
                // goes through handler.
                if (((TodayClearPresenter) presenter).haveMore) {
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
        });
    }

    private List<ActivityBean> getActivityBeanList() {
        List<ActivityBean> data = new ArrayList<>();
        for (int j = 0; j < 1; j++) {
            if (j % 2 == 0) {
                ActivityBean activityBean = new ActivityBean();
                activityBean.setAdrUrl("https://m.shop.example/#/share/half-price?gotype=100&title=11.11第二件半价");
                activityBean.setBgColor("#ee4546");
                activityBean.setImgUrl("https://image.shop.example/sd/themeImg/7239023891098444.jpg");
                data.add(activityBean);
            } else {
                ActivityBean secActivityBean = new ActivityBean();
                secActivityBean.setAdrUrl("https://m.shop.example/#/share/half-price?gotype=100&title=11.11第二件半价");
                secActivityBean.setBgColor("#CC7E29");
                secActivityBean.setImgUrl("https://image.shop.example/sd/themeImg/7203738773618258.jpg");
                data.add(secActivityBean);
            }
        }
        return data;
    }

    private List<GoodBean> getGoodBeanList() {
        List<GoodBean> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            GoodBean goodBean = new GoodBean();
            goodBean.setImgUrl("https://image.shop.example/sd/themeImg/7203738773618258.jpg");
            data.add(goodBean);
        }
        return data;
    }
}
