/*
 * Shows one country theme: a banner for the theme, a row of tag tabs and a two-column staggered
 * grid of goods that grows page by page. refreshData asks the presenter for the theme detail, and
 * update routes each finished request by its key. The theme result goes through refreshHome to
 * loadTimeList, which rebuilds the tabs, selects the hot tab and requests goods; the goods result
 * reaches loadGoodInfo. Tab switches and paging come back as messages to handler, which issues
 * further goods requests. preSize is shared by all of these and must be reset to 0 before any
 * request whose result replaces the grid instead of extending it.
 */
package com.ellanor.sudian.ui.good;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.StaggeredGoodAdapter;
import com.ellanor.sudian.adapter.StaggeredTabAdatper;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.model.api.ClassTagBean;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.NewTagModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.ClassifyPresenter;
import com.ellanor.sudian.ui.search.NewSearchResultActivity;
import com.ellanor.sudian.ui.search.SearchActivity;
import com.ellanor.sudian.ui.widget.banner.ShareCardItem;
import com.ellanor.sudian.ui.widget.banner.ShareCardView;
import com.ellanor.sudian.ui.widget.recyclelayout.MyStaggeredGridLayoutManager;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class InternationDetialActivity extends BaseLangActivity<ClassifyPresenter> {
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.view_hometop_bg)
    View view_hometop_bg;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_search_btn)
    TextView tv_search_btn;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.sw_todaysale)
    RefreshLayout sw_todaysale;
    @BindView(R.id.appbar_todaysale)
    AppBarLayout appbar_todaysale;
    @BindView(R.id.home_banner)
    ShareCardView home_banner;
    @BindView(R.id.tb_limittime)
    TabLayout tb_limittime;
    @BindView(R.id.rv_todaysale)
    RecyclerView rv_todaysale;
    @BindView(R.id.iv_back_to_top)
    ImageView ivBackTop;

    //上拉加载更多
    @BindView(R.id.pr_refreshLayout)
    PullRefreshLayout pr_refreshLayout;
    @BindView(R.id.iv_bottom_tip)
    ImageView iv_bottom_tip;
    @BindView(R.id.tv_bottom_tip)
    TextView tv_bottom_tip;

    /**
     * Rotates the loading icon in the pull-down header from 0 to 360 degrees; it is started on
     * each pull and stopped 3 seconds after each result arrives in update.
     */
    private ObjectAnimator animator;
    /**
     * How far the app bar is collapsed: 0 when fully expanded, 1 when fully collapsed.
     */
    private float percentage;
    /**
     * 1 when BBCUtil.ifBillVip accepts the user, otherwise 0; it is handed to the goods adapter
     * only when that adapter is first created.
     */
    private int type = 0;
    /**
     * Read from the launching intent; it keys the theme detail request and the goods requests of
     * the "全部" (all) and "热门" (hot) tabs.
     */
    private String themeId;
    private String bannerBgColorStr;
    /**
     * Rebuilt on each theme result and holds exactly one entry, the loaded theme, so the banner
     * shows a single card.
     */
    private List<ActivityBean> bannerTheme;
    private StaggeredGoodAdapter goodAdapter;
    private StaggeredTabAdatper homeTimeAdatper;

    /**
     * Keyword from the theme result; when it is not empty it becomes the search hint and is what
     * the search button searches for.
     */
    private String hotSearch;
    /**
     * Number of goods the grid already shows. loadGoodInfo compares it with the new list size to
     * choose between a full redraw and an append, so it is set to 0 before any request that
     * replaces the list.
     */
    private int preSize;

    @Override
    public void initView() {
        // Read before anything else, because every request this screen makes needs it.
        themeId = getIntent().getStringExtra("themeId");
        initTitleBar("");
        // Inflated without a parent so it can serve as the custom refresh header; its top icon is
        // the view the animator rotates.
        View iview = LayoutInflater.from(this).inflate(R.layout.include_loading, null);
        View loadingView = iview.findViewById(R.id.iv_loading_top);
        animator = ObjectAnimator.ofFloat(loadingView, "rotation", 0.0f, 360.0f);
        sw_todaysale.setRefreshHeader(iview);
        if (sw_todaysale != null) {
            sw_todaysale.setRefreshListener(new RefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    sw_todaysale.startAnim(animator);
                    refreshData();
                }
            });
        }

        //设置修改风格
        ll_top.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        ll_search.setBackgroundResource(R.drawable.bg_rect_white2_18dp);
        tv_search_btn.setTextColor(getResources().getColor(R.color.colorBlackText));


        // Pull-to-refresh is allowed only while the app bar is fully expanded. For example, an
        // offset of -150 with a scroll range of 300 gives 0.5, so refresh is disabled until the
        // bar is dragged fully open again.
        appbar_todaysale.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            /**
             * Called when the {@link AppBarLayout}'s layout offset changes.
             *
             * @param appBarLayout  the {@link AppBarLayout} which offset has changed
             * @param verticalOffset the new vertical offset for the parent {@link AppBarLayout}, in px
             */
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                percentage = (float) Math.abs(verticalOffset) / (float) totalScrollRange;
                if (percentage == 0) {
                    //完全展开
                    sw_todaysale.setEnabled(true);
                } else {
                    //折叠后
                    sw_todaysale.setEnabled(false);
                }

            }
        });

        // Shows the back-to-top button once every column has scrolled past its sixth item. For
        // example, first visible positions {6, 7} give a minimum of 6, so it shows; {4, 5} give 4,
        // so it hides.
        rv_todaysale.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) rv_todaysale.getLayoutManager();
                int[] firstVisibles = manager.findFirstVisibleItemPositions(new int[manager.getSpanCount()]);
                int min = BBCUtil.findMin(firstVisibles);
                if (min > 5) {
                    ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    ivBackTop.setVisibility(View.GONE);
                }
            }
        });

        // Runs after the app bar is laid out and reads the AppBarLayout.Behavior from its
        // CoordinatorLayout params. The drag callback always returns true, so the bar can be
        // dragged by touch even when the list below it has no content to scroll.
        appbar_todaysale.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appbar_todaysale.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) lp.getBehavior();
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        });

        // Fits the banner to the screen width minus its side padding; its height is that width
        // times a fixed ratio plus one spacing dimension. For example, a 1000 px width gives about
        // 492.7 px plus the spacing, truncated to an int.
        int sw = (int)(BBCUtil.getDisplayWidth(this) - getResources().getDimension(R.dimen.homebanner_leftrightpadding));
        double vh = sw * 0.4927536231884058d +  getResources().getDimension(R.dimen.view_toview_two);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) vh);
        home_banner.setLayoutParams(llp);

        // Only wires the listener for the pull-up gesture; the next page itself is requested
        // through handler.
        initLoadMore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_internation_detial;
    }

    @Override
    public void initPresenter() {
        // update casts presenter.model to SearchModel, so this presenter must stay paired with
        // SearchModel.
        presenter = new ClassifyPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {
        if(BBCUtil.ifBillVip(this)){
            type = 1;
        }else{
            type = 0;
        }
        // The dialog opened here is not closed in this class.
        showWaitDialog();
        refreshData();
    }


    /**
     * Receives each finished presenter request, with o naming which one. The header is released at
     * once, but its spin is stopped 3 seconds later; any other key only does this reset.
     */
    @Override
    public void update(Observable observable, Object o) {
        sw_todaysale.refreshComplete();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sw_todaysale.stopAnim(animator);
            }
        }, 3000);
        // A theme result rebuilds the banner and tabs and then starts a new goods request; a goods
        // result only updates the grid.
        if("reqThemeDetail".equals(o)){
            refreshHome(((SearchModel)presenter.model));
        }else if ("reqSolrByParam".equals(o)) {
            loadGoodInfo(((SearchModel)presenter.model).getGoodBeanList());
        }
    }

    /**
     * Without a hot keyword this behaves exactly like tapping the search box. With one, it opens
     * the results for that keyword, limited to the theme's country.
     */
    @OnClick(R.id.tv_search_btn)
    public void goSearchResult(){
        if(BBCUtil.isEmpty(hotSearch)){
            goSearch();
        }else{
            // Nothing happens until a theme has loaded, because the country id comes from it.
            if(presenter.model.getTheme() == null){
                return;
            }
            Intent intent = new Intent(this, NewSearchResultActivity.class);
            intent.putExtra("ifCountry",presenter.model.getTheme().getCountryId());
            intent.putExtra("key", hotSearch);
            ActivityUtil.getInstance().start(this, intent);
        }
    }


    /**
     * Opens the search page flagged as coming from a country page, with the theme's country id; it
     * does nothing before the theme has loaded.
     */
    @OnClick(R.id.ll_search)
    public void goSearch() {
        if(presenter.model.getTheme() == null){
            return;
        }
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("fromCountry",true);
        intent.putExtra("ifCountry",presenter.model.getTheme().getCountryId());
        ActivityUtil.getInstance().start(this,intent);
    }




    /**
     * Applies a theme result to the header and banner, then always calls loadTimeList, even when
     * no theme came back.
     */
    public void refreshHome(SearchModel model){
        hotSearch = model.getHotSearch();
        if(!BBCUtil.isEmpty(hotSearch)){
            tv_search.setText(hotSearch);
        }

        // Title, background color and banner change only when a theme is present; otherwise they
        // keep their earlier values.
        if(model != null && model.getTheme() != null){
            initTitleBar(model.getTheme().getTitle());
            bannerTheme = new ArrayList<>();
            bannerTheme.add(model.getTheme());
            if(bannerTheme != null && bannerTheme.size() > 0){
                ActivityBean bean = bannerTheme.get(0);
                // Color.parseColor throws IllegalArgumentException on text it cannot parse, so the
                // color is applied only after BBCUtil.isColorStr accepts the string.
                if(BBCUtil.isColorStr(bean.getBgColor())){
                    bannerBgColorStr = bean.getBgColor();
                    view_hometop_bg.setBackgroundColor(Color.parseColor(bannerBgColorStr));
                }
                home_banner.setVisibility(View.VISIBLE);
                //初始化分享图
                ShareCardItem shareCardItem = new ShareCardItem();
                shareCardItem.setDataList(bannerTheme);
                home_banner.setCardData(shareCardItem);

                // Opens the theme's link, or a link built from its id when the theme has none.
                home_banner.setOnItemClickL(new ShareCardView.OnItemClickL() {
                    @Override
                    public void onItemClick(Object data, int posi) {
                        ActivityBean shareBannerBean = (ActivityBean) data;
                        if (shareBannerBean == null) return;
                        // A quick second tap on the same banner id shows a toast instead of
                        // opening the page twice.
                        if(ButtonUtil.isFastDoubleClick(shareBannerBean.getId())){
                            ToastUtil.show(InternationDetialActivity.this,R.string.tip_btn_fast);
                            return;
                        }
                        // A theme with no link and an id of 0 or less is still passed on, with its
                        // empty link, to SDJumpUtil.goWhere.
                        if(BBCUtil.isEmpty(shareBannerBean.getAdrUrl()) && shareBannerBean.getId() > 0){
                            //没有配置好的Url,需要手动拼接
                            String url = "app?gotype=4&id=" + shareBannerBean.getId();
                            if(!BBCUtil.isEmpty(shareBannerBean.getTitle())){
                                url += "&title=" + shareBannerBean.getTitle();
                            }
                            // Stored on the bean, so later taps reuse the built link. For example,
                            // id 12 with title "Spring" becomes "app?gotype=4&id=12&title=Spring".
                            shareBannerBean.setAdrUrl(url);
                        }
                        SDJumpUtil.goWhere(InternationDetialActivity.this, shareBannerBean.getAdrUrl());
                    }
                });
            }else {
                home_banner.setVisibility(View.GONE);
            }
        }
        loadTimeList();
    }

    /**
     * Rebuilds the tab row as "全部" (all) and "热门" (hot), followed by one tab per tag in the model,
     * in list order. For example, three tags give five tabs. It then loads the hot goods as a
     * fresh list.
     */
    public void loadTimeList(){
        List<NewTagModel> list = new ArrayList<>();
        NewTagModel all = new NewTagModel();
        all.setTagName("全部");
        list.add(all);

        NewTagModel hotNew = new NewTagModel();
        hotNew.setTagName("热门");
        list.add(hotNew);

        // Tags keep their id, which the handler sends as tagId; the two fixed tabs have no id and
        // are told apart by name.
        if(((SearchModel)presenter.model).getTagList() != null && ((SearchModel)presenter.model).getTagList().size() > 0){
            for(ClassTagBean bean : ((SearchModel<?>)presenter.model).getTagList()){
                NewTagModel newTagModel = new NewTagModel();
                newTagModel.setId(bean.getId());
                newTagModel.setTagName(bean.getTagName());
                list.add(newTagModel);
            }
        }

        // The tab adapter is created once and then reused; each theme result only replaces its
        // tabs.
        if (homeTimeAdatper == null) {
            homeTimeAdatper = new StaggeredTabAdatper(this, tb_limittime, handler);
        }

        homeTimeAdatper.creatTimeTab(list);
        homeTimeAdatper.refreshTimeTab();

        //默认选中第二个
        preSize = 0;
        // Selects position 1, the hot tab, to match the hot request below, and preSize was zeroed
        // so that request's result redraws the whole grid.
        homeTimeAdatper.setSelectPostition(1);

        Map<String, Object> param = new HashMap<>();
        param.put("themeId", themeId);
        // The last argument false makes this a first page, not an appended one.
        presenter.reqSolrByParam(param, "hot", "",false);
        empty_view.setVisibility(View.GONE);
    }

    /**
     * Creates the grid on the first result; later results are only reported to the adapter as
     * changes, and goodList is not handed to it again.
     */
    public void loadGoodInfo(List<GoodBean> goodList) {

        if (goodAdapter == null) {
            // Two vertical columns; this adapter gets the same handler as the tabs, so its
            // messages also arrive in handler.
            goodAdapter = new StaggeredGoodAdapter(this, goodList, handler,0,true,true);
            goodAdapter.setType(type);
            MyStaggeredGridLayoutManager layoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            rv_todaysale.setLayoutManager(layoutManager);
            rv_todaysale.setAdapter(goodAdapter);
            preSize = goodList.size();
        }else{
            //刷新商品数据
            if (preSize == 0 || goodList.size() == preSize) {
                goodAdapter.notifyDataSetChanged();
            }else{
                // Only the new tail is inserted. For example, with preSize 20 and a 40-item list,
                // items 20 to 39 are added. preSize 0 or an unchanged size redraw everything
                // instead.
                goodAdapter.notifyItemRangeInserted(preSize, goodList.size() - preSize);
            }
            preSize = goodList.size();
        }
    }

    /**
     * Receives messages from both adapters: what 0 requests the next page for the selected tab,
     * and what 1 switches to the tab at position arg1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Paging stops once the presenter reports no more results. Nothing is
                    // requested when no tab is selected.
                    if(presenter.haveMore){
                        NewTagModel currentTab = homeTimeAdatper.getItemSelect(homeTimeAdatper.getSelectPostition());
                        if (currentTab != null) {
                            Map<String, Object> param = new HashMap<>();
                            String hot = "";
                            // "全部" (all) and "热门" (hot) both filter by themeId, and only hot also
                            // passes "hot". Any other tab filters by its tagId alone.
                            if("全部".equals(currentTab.getTagName())){
                                param.put("themeId", themeId);
                            }else if("热门".equals(currentTab.getTagName())){
                                param.put("themeId", themeId);
                                hot = "hot";
                            }else{
                                param.put("tagId", currentTab.getId());
                            }
                            // true appends the next page, and preSize is kept so loadGoodInfo
                            // inserts only the new items.
                            presenter.reqSolrByParam(param, hot, "",true);
                        }
                    }
                    break;
                case 1:
                    if (homeTimeAdatper != null) {
                        NewTagModel currentTab = homeTimeAdatper.getItemSelect(msg.arg1);
                        if (currentTab != null) {
                            // The list goes back to the top before the new tab's first page
                            // arrives.
                            rv_todaysale.scrollToPosition(0);
                            showWaitDialog();
                            Map<String, Object> param = new HashMap<>();
                            String hot = "";
                            if("全部".equals(currentTab.getTagName())){
                                param.put("themeId", themeId);
                            }else if("热门".equals(currentTab.getTagName())){
                                param.put("themeId", themeId);
                                hot = "hot";
                            }else{
                                param.put("tagId", currentTab.getId());
                            }

                            // Zeroed so the new tab's result replaces the whole grid rather than
                            // being treated as inserted items.
                            preSize = 0;

                            presenter.reqSolrByParam(param, hot, "",false);
                        }
                    }
                    break;

            }
        }
    };

    /**
     * The banner timer is stopped so it does not keep running after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (home_banner != null) {
            home_banner.stopTimer();
        }
    }

    /**
     * Re-checks the user's type on every reload, then restarts the chain from the theme detail.
     * Nothing happens if the presenter is not yet set.
     */
    public void refreshData() {
        if(BBCUtil.ifBillVip(this)){
            type = 1;
        }else{
            type = 0;
        }
        if(presenter != null){
            presenter.reqThemeDetail(themeId);
        }
    }
    //回到顶部
    @OnClick(R.id.iv_back_to_top)
    public void goTop() {
        // Scrolls the list back to the top and sets the app bar's offset to 0, which fully expands
        // it; the button then hides until the user scrolls past the sixth item again.
        rv_todaysale.scrollToPosition(0);
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appbar_todaysale.getLayoutParams();
        if (lp.getBehavior() instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) lp.getBehavior();
            if (behavior.getTopAndBottomOffset() != 0) {
                behavior.setTopAndBottomOffset(0);
            }
        }
        ivBackTop.setVisibility(View.GONE);
    }

    /**
     * Reloads the whole page from the theme detail with the wait dialog shown.
     */
    @Override
    public void refreshNet() {
        super.refreshNet();
        showWaitDialog();
        refreshData();
    }

    /**
     * @功能: 初始化加载更多的view
     */
    public void initLoadMore() {

        pr_refreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoading() {
                // 监听上拉加载更多事件
                if(presenter.haveMore){
                    // Only updates the footer while more pages exist: the tip shows the pull-up
                    // text and arrow, and the gesture is ended at once.
                    pr_refreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            tv_bottom_tip.setText("上拉加载更多");
                            iv_bottom_tip.setVisibility(View.VISIBLE);
                            iv_bottom_tip.setImageResource(R.mipmap.pullup);
                            pr_refreshLayout.loadMoreComplete();
                        }
                    });
                }else{
                    // With no more pages, the footer shows the end-of-list text without an arrow
                    // and ends the gesture.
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


    /**
     * 添加底部的loading条
     */
    public void addFootLoading(int fy) {

    }

    /**
     * 移除底部的loading条
     */
    public void removeFootLoading() {
    }
}
