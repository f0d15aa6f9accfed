/*
 * Builds a shop home screen: a banner carousel whose colors tint the header, a horizontal entry
 * strip, a theme list, a horizontal goods row, and a tabbed two-column goods feed. Requests go
 * through InternationPresenter, and each finished request arrives in update, which sends the home
 * payload to refreshHome and each goods page to loadGoodInfo. refreshHome rebuilds the upper
 * sections and ends in loadTimeList, which rebuilds the tabs and requests the first page of the
 * hot tab. Tab switches and further pages go through the handler, while the shared percentage and
 * preSize fields link scroll state to pull-to-refresh and to how the goods adapter is notified.
 */
package com.ellanor.sudian.ui.good;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.HomeAThemeAdapter;
import com.ellanor.sudian.adapter.NewHomeGuideAdapter;
import com.ellanor.sudian.adapter.StaggeredGoodAdapter;
import com.ellanor.sudian.adapter.StaggeredTabAdatper;
import com.ellanor.sudian.adapter.TodayBuyAdapter;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.model.api.ActivityNewBean;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.InternationModel;
import com.ellanor.sudian.model.api.NewTagModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.InternationPresenter;
import com.ellanor.sudian.ui.search.NewSearchResultActivity;
import com.ellanor.sudian.ui.search.SearchActivity;
import com.ellanor.sudian.ui.widget.MyListView;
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

/**
 * Views are bound through Butter Knife annotations, and presenter results arrive through the
 * Observer-style update callback.
 */
public class InternationalActivity extends BaseLangActivity<InternationPresenter> {
    @BindView(R.id.rl_home_guide_indicator)
    RelativeLayout rl_home_guide_indicator;
    @BindView(R.id.iv_home_guide_indicator)
    View iv_home_guide_indicator;
    @BindView(R.id.sw_todaysale)
    RefreshLayout sw_todaysale;
    @BindView(R.id.rv_todaysale)
    RecyclerView rv_todaysale;
    @BindView(R.id.appbar_todaysale)
    AppBarLayout appbar_todaysale;
    @BindView(R.id.tb_limittime)
    TabLayout tb_limittime;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.iv_back_to_top)
    ImageView ivBackTop;
    @BindView(R.id.rv_home_guide)
    RecyclerView rv_home_guide;
    @BindView(R.id.home_banner)
    ShareCardView home_banner;
    @BindView(R.id.layout_bottom_loading)
    RelativeLayout layout_bottom_loading;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.view_hometop_bg)
    View view_hometop_bg;
    @BindView(R.id.ll_today_buy)
    LinearLayout ll_today_buy;
    @BindView(R.id.rv_today_buy)
    RecyclerView rv_today_buy;
    @BindView(R.id.home_atheme)
    MyListView home_atheme;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_search_btn)
    TextView tv_search_btn;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tv_bottom_tip)
    TextView tv_bottom_tip;
    @BindView(R.id.iv_bottom_tip)
    ImageView iv_bottom_tip;
    @BindView(R.id.pr_refreshLayout)
    PullRefreshLayout pr_refreshLayout;
    /**
     * Sections of the latest home payload, replaced on every refreshHome; the banner listeners
     * read bannerTheme when they fire, so they always see the newest list.
     */
    private List<ActivityBean> bannerTheme;
    private List<ActivityBean> navigation;
    private List<ActivityNewBean> navigationBelowTheme;
    private List<GoodBean> todayGoods;
    /**
     * Recomputed from BBCUtil.ifBillVip on every load and handed to the goods adapters.
     */
    private int type = 0;    // 0 普通人   1  代言人

    private TodayBuyAdapter todayBuyAdapter;
    private HomeAThemeAdapter homeAThemeAdapter;
    private NewHomeGuideAdapter newHomeGuideAdapter;
    /**
     * Created once in loadTimeList and reused; only its tabs are rebuilt on later home refreshes.
     */
    private StaggeredTabAdatper homeTimeAdatper;
    private StaggeredGoodAdapter goodAdapter;

    /**
     * Keyword from the home payload; shown in the search box and used by the search button.
     */
    private String hotSearch;

    /**
     * Page index recorded at drag start or on page selection, compared in onPageScrolled to tell
     * the drag direction.
     */
    private int bannerPostion = 0;
    /**
     * True from the start of a user drag until the pager starts settling; gates the color
     * blending.
     */
    private boolean isScrolling = false;

    /**
     * Number of goods already shown; zero means the next goods reply redraws the whole feed
     * instead of inserting a range.
     */
    private int preSize;
    /**
     * Color of the current banner page, used as the start color when blending toward the next
     * page.
     */
    private String bannerBgColorStr;
    private boolean todayBuyDecorated = false;

    // 0: 加载更多, 1: 切换选项卡
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Asks for the next page of whichever tab is selected, and only while the
                    // presenter reports more results; the last argument is true here but false for
                    // a tab switch.
                    if (presenter.haveMore) {
                        NewTagModel tagModel = homeTimeAdatper.getItemSelect(homeTimeAdatper.getSelectPostition());
                        if (tagModel != null) {
                            Map<String, Object> params = new HashMap<>();
                            String tag = "";
                            if ("热门".equals(tagModel.getTagName())) {
                                tag = "hot";
                                params.put("ifCountry", 1);
                            } else {
                                params.put("tagId", tagModel.getId());
                            }
                            presenter.reqSolrByParam(params, tag, "", true);
                        }
                    }
                    break;
                case 1:
                    if (homeTimeAdatper != null) {
                        // arg1 carries the index of the tab that was tapped.
                        NewTagModel tagModel = homeTimeAdatper.getItemSelect(msg.arg1);
                        if (tagModel != null) {
                            // Jumps the feed to the top before the new tab's goods arrive, so the
                            // user does not stay deep in the old list.
                            rv_todaysale.scrollToPosition(0);
                            showWaitDialog();
                            Map<String, Object> params = new HashMap<>();
                            String tag = "";
                            if ("热门".equals(tagModel.getTagName())) {
                                tag = "hot";
                                params.put("ifCountry", 1);
                            } else {
                                params.put("tagId", tagModel.getId());
                            }
                            // Resetting preSize makes loadGoodInfo call notifyDataSetChanged for
                            // the reply instead of inserting a range.
                            preSize = 0;
                            presenter.reqSolrByParam(params, tag, "", false);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void initView() {
        initTitleBar("素店国际");

        // The inflated loading view becomes the pull-to-refresh header, and its top image spins
        // from 0 to 360 degrees while a refresh runs.
        View faceView = LayoutInflater.from(this).inflate(R.layout.include_loading, null);
        animator = ObjectAnimator.ofFloat(faceView.findViewById(R.id.iv_loading_top), "rotation", 0.0F, 360.0F);
        sw_todaysale.setRefreshHeader(faceView);

        //下拉刷新
        if (sw_todaysale != null) {
            sw_todaysale.setRefreshListener(new RefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The spin is stopped in update, three seconds after the reply arrives.
                    sw_todaysale.startAnim(animator);
                    refreshData();
                }
            });
        }

        //滚动监听
        rv_todaysale.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on loadGoodInfo having installed a staggered grid manager on
                // this list.
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) rv_todaysale.getLayoutManager();

                int spancount = layoutManager.getSpanCount();
                int[] firstpoi = new int[spancount];

                layoutManager.findFirstVisibleItemPositions(firstpoi); //每列第一个可见项的位置
                // With two columns whose first visible items are 7 and 6, the minimum is 6, which
                // is above 5, so the back-to-top button shows.
                int firstVisiblePosition = BBCUtil.findMin(firstpoi); //取各列中的最小值

                if (firstVisiblePosition > 5) {
                    ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    ivBackTop.setVisibility(View.GONE);
                }
            }
        });

        BBCUtil.getDisplayHeight(this);

        //Appbar折叠监听
        appbar_todaysale.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int maxheight = appBarLayout.getTotalScrollRange();

                // Fraction of the app bar that is collapsed; for example, an offset of -120 with a
                // scroll range of 240 gives 0.5.
                percentage = (float) Math.abs(verticalOffset) / (float) maxheight;

                // Pull-to-refresh works only while the app bar is fully expanded, so a downward
                // drag on a collapsed header scrolls it instead of refreshing.
                if (percentage == 0) {
                    sw_todaysale.setEnabled(true);
                } else {
                    sw_todaysale.setEnabled(false);
                }

                // After 50 px of collapse, the top bar switches from transparent with white text
                // to a white bar with dark text.
                if (Math.abs(verticalOffset) >= 50) {
                    ll_top.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                    ll_search.setBackgroundResource(R.drawable.bg_rect_white2_18dp);
                    tv_search_btn.setTextColor(getResources().getColor(R.color.colorBlackText));
                } else {
                    ll_top.setBackgroundColor(getResources().getColor(R.color.transparent));
                    ll_search.setBackgroundResource(R.drawable.bg_rect_white_18dp);
                    tv_search_btn.setTextColor(getResources().getColor(R.color.colorWhite));
                }

            }
        });

        //解决滚动冲突
        appbar_todaysale.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after layout, by which time the CoordinatorLayout has attached
                // the AppBarLayout behavior that is fetched here.
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appbar_todaysale.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
                // Returning true always lets touch drags move the app bar, whatever the list below
                // is doing.
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        });

        // 控制轮播图高度
        int bannerWidth = (int) (BBCUtil.getDisplayWidth(this) - getResources().getDimension(R.dimen.homebanner_leftrightpadding));
        // Height is the usable width times a fixed ratio plus a gap dimension, truncated to int; a
        // usable width of 1000 px gives about 492.75 px plus the gap.
        int bannerHeight = (int) (bannerWidth * 0.4927536231884058 + getResources().getDimension(R.dimen.view_toview_two));
        LinearLayout.LayoutParams lps2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight);
        home_banner.setLayoutParams(lps2);

        //滚动监听 添加加载
        initLoadMore();
    }

    @Override
    public void initPresenter() {
        // The model class given here is SearchModel, which update later casts presenter.model to.
        presenter = new InternationPresenter(this, SearchModel.class);
    }


    /**
     * 刷新动画
     */
    private ObjectAnimator animator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_international;
    }

    @Override
    public void initData() {
        if (BBCUtil.ifBillVip(this)) {
            type = 1;
        } else {
            type = 0;
        }
        // The first load shows the wait dialog; pull-to-refresh reloads through refreshData
        // without it.
        showWaitDialog();
        refreshData();
    }


    /**
     * 回到顶部
     */
    @OnClick(R.id.iv_back_to_top)
    public void goTop() {
        rv_todaysale.scrollToPosition(0);

        // Setting the behavior's offset back to 0 fully expands the app bar, so the header returns
        // along with the list top.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appbar_todaysale.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();


        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }

        // Hidden at once, because scrolling to position 0 puts the first visible item below the
        // threshold of the scroll listener.
        ivBackTop.setVisibility(View.GONE);
    }

    @Override
    public void update(Observable o, Object arg) {

        // Called on every reply, whichever request it was, so the refresh header closes even when
        // only a goods page arrived.
        sw_todaysale.refreshComplete();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sw_todaysale.stopAnim(animator);
            }
        }, 3000);
        // arg names the presenter request that finished; any other value updates nothing but the
        // refresh header.
        if ("reqInternationHomeData".equals(arg)) {
            refreshHome(presenter.model.getInternationModel());
        } else if ("reqSolrByParam".equals(arg)) {
            loadGoodInfo(((SearchModel) presenter.model).getGoodBeanList());
        }
    }

    @OnClick(R.id.tv_search_btn)
    public void goSearchResult() {
        // Without a hot keyword, the button falls back to the plain search screen.
        if (BBCUtil.isEmpty(hotSearch)) {
            goSearch();
        } else {
            Intent intent = new Intent(this, NewSearchResultActivity.class);
            // ifCountry is passed as the string "0", the same as in goSearch.
            intent.putExtra("ifCountry", "0");
            intent.putExtra("key", hotSearch);
            ActivityUtil.getInstance().start(this, intent);
        }
    }

    @OnClick(R.id.ll_search)
    public void goSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("fromCountry", true);
        intent.putExtra("ifCountry", "0");
        ActivityUtil.getInstance().start(this, intent);
    }

    private List<ActivityBean> getBannerList() {
        List<ActivityBean> result = new ArrayList<>();
        ActivityBean bean = new ActivityBean();
        bean.setBgColor("#ff00ff");
        bean.setImgUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1573115517901&di=660dcaf7789114c206e0a2ee83b80aa1&imgtype=0&src=http%3A%2F%2Fimg.mp.sohu.com%2Fupload%2F20180523%2Feb30f0358fcb419ea8c2092a784229a0_th.jpg");
        result.add(bean);
        return result;
    }

    /**
     * Stores the payload sections and rebuilds each block, hiding a block whose list is null or
     * empty; it ends by rebuilding the tabs, which also starts a fresh goods request.
     */
    public void refreshHome(InternationModel model) {
        hotSearch = model.getHotSearch();
        if (!BBCUtil.isEmpty(hotSearch)) {
            tv_search.setText(hotSearch);
        }
        bannerTheme = model.getBannerTheme();
        navigation = model.getCountryNavThemeList();
        navigationBelowTheme = model.getNavigationBelowTheme();
        todayGoods = model.getTodayWillThemeGoodsList();

        // 顶部banner
        if (bannerTheme != null && bannerTheme.size() > 0) {
            ActivityBean activityBean = bannerTheme.get(0);
            // The color string is checked first because Color.parseColor throws on a string it
            // cannot parse.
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
                public void onItemClick(Object item, int position) {
                    ActivityBean activityBean = (ActivityBean) item;
                    if (activityBean == null)
                        return;
                    // Repeat taps on the same banner id in quick succession are dropped with a
                    // toast.
                    if (ButtonUtil.isFastDoubleClick(activityBean.getId())) {
                        ToastUtil.show(InternationalActivity.this, R.string.tip_btn_fast);
                        return;
                    }
                    // With no jump url but a positive id, one is built; id 12 with title X gives
                    // "app?gotype=4&id=12&title=X", and it is stored on the bean so later taps
                    // reuse it.
                    if (BBCUtil.isEmpty(activityBean.getAdrUrl())) {
                        if (activityBean.getId() > 0) {
                            String adrUrl = "app?gotype=4&id=" + activityBean.getId();
                            if (!BBCUtil.isEmpty(activityBean.getTitle()))
                                adrUrl += "&title=" + activityBean.getTitle();
                            activityBean.setAdrUrl(adrUrl);
                        }
                    }
                    SDJumpUtil.goWhere(InternationalActivity.this, activityBean.getAdrUrl());
                }
            });

            home_banner.setBannerScrollStateI(new ShareCardView.BannerScrollStateI() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    // Pager states are 1 for dragging, 2 for settling and 0 for idle;
                    // pull-to-refresh is on only when the pager is idle and the app bar is fully
                    // expanded.
                    if (state == 1)//拖拽
                    {
                        isScrolling = true;
                        // The page at drag start is what onPageScrolled compares against to find
                        // the direction.
                        bannerPostion = home_banner.mViewPager.getCurrentItem();
                    } else if (state == 2) {
                        isScrolling = false;
                    }
                    sw_todaysale.setEnabled(state == 0 && percentage == 0);
                }

                @Override
                public void changeView(int position) {
                    // Guards against a page index beyond the current banner list, which can happen
                    // after a refresh replaces bannerTheme.
                    if (bannerTheme == null || bannerTheme.size() <= position)
                        return;
                    ActivityBean activityBean = bannerTheme.get(position);
                    if (activityBean != null && BBCUtil.isColorStr(activityBean.getBgColor())) {
                        bannerBgColorStr = activityBean.getBgColor();
                        view_hometop_bg.setBackgroundColor(Color.parseColor(bannerBgColorStr));
                    }
                    bannerPostion = position;
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Only user drags blend the header color; auto-advance keeps the color set by
                    // changeView.
                    if (!isScrolling)//拖拽
                    {
                        return;
                    }
                    boolean isScrollRight = false;
                    //当bannerpos期望的值不等于真实的值时,表示向右滚动
                    if (bannerPostion != position) {
                        isScrollRight = true;
                    }

                    //向右滚动时取当前pos,否则取pos+1
                    position = isScrollRight ? position : position + 1;
                    //越界后,重置pos
                    if (position >= bannerTheme.size()) {
                        position = 0;
                    }
                    if (position < 0) {
                        position = bannerTheme.size() - 1;
                    }
                    if (bannerTheme == null || bannerTheme.size() <= position)
                        return;

                    String bgColorStr2 = bannerTheme.get(position).getBgColor();
                    if (BBCUtil.isColorStr(bgColorStr2)) {
                        // Blends from the current page's color toward the target's color by the
                        // drag fraction positionOffset.
                        view_hometop_bg.setBackgroundColor(BBCUtil.colorOffset(bannerBgColorStr, bgColorStr2, positionOffset, isScrollRight));
                    }
                }
            });
        } else {
            home_banner.setVisibility(View.GONE);
        }

        //入口
        if (navigation != null && navigation.size() > 0) {
            // Copies the icon and title into imgUrl and name, the fields the beans are then passed
            // to NewHomeGuideAdapter with.
            for (ActivityBean bean : navigation) {
                bean.setImgUrl(bean.getCountryNavIcon());
                bean.setName(bean.getTitle());
            }

            RecyclerView recyclerView = rv_home_guide;
            // A one-row grid laid out horizontally makes the entries scroll sideways in a single
            // line.
            GridLayoutManager chGroupSelLayoutManager = new GridLayoutManager(this, 1);
            chGroupSelLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(chGroupSelLayoutManager);
            newHomeGuideAdapter = new NewHomeGuideAdapter(this, navigation);
            recyclerView.setAdapter(newHomeGuideAdapter);

            // The scroll indicator is shown only when there are more than five entries.
            if (navigation.size() <= 5) {
                rl_home_guide_indicator.setVisibility(View.GONE);
            } else {
                rl_home_guide_indicator.setVisibility(View.VISIBLE);
            }
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // The entry strip's own scrolling also gates pull-to-refresh, with the same
                    // app bar condition as the banner.
                    sw_todaysale.setEnabled(recyclerView.getScrollState() == 0 && percentage == 0);

                    Log.i("0.0", "dx=" + dx + ",dy=" + dy);
                    int width = recyclerView.computeHorizontalScrollExtent();
                    int total = recyclerView.computeHorizontalScrollRange();
                    // Progress is offset over scrollable distance; a range of 1500, an extent of
                    // 1000 and an offset of 250 give 0.5, and a 60 px track with a 20 px thumb
                    // moves the thumb 20 px.
                    float trueProgress = recyclerView.computeHorizontalScrollOffset() / (float) (total - width);
                    int barWidth = rl_home_guide_indicator.getWidth() - iv_home_guide_indicator.getWidth();
                    iv_home_guide_indicator.setTranslationX(barWidth * trueProgress);
                }
            });
        }

        //banner下入口
        if (navigationBelowTheme != null && navigationBelowTheme.size() > 0) {
            home_atheme.setVisibility(View.VISIBLE);
            homeAThemeAdapter = new HomeAThemeAdapter(this, navigationBelowTheme);
            home_atheme.setAdapter(homeAThemeAdapter);
            BBCUtil.setListViewHeightBasedOnChildren(home_atheme);
        } else {
            home_atheme.setVisibility(View.GONE);
        }

        // 今日必抢
        if (todayGoods != null && todayGoods.size() > 0) {
            ll_today_buy.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are built on each refresh, so the row always
            // reflects the latest goods and member type.
            todayBuyAdapter = new TodayBuyAdapter(this, todayGoods, type, false);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            // The decoration is added only on the first home refresh, so right-hand offsets do
            // not stack.
            if (!todayBuyDecorated) {
                rv_today_buy.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);

                        // Each item gets a right gap of design_10dp.
                        outRect.right = (int) getResources().getDimension(R.dimen.design_10dp);
                    }
                });
                todayBuyDecorated = true;
            }

            rv_today_buy.setLayoutManager(layoutManager);
            rv_today_buy.setAdapter(todayBuyAdapter);
        } else {
            ll_today_buy.setVisibility(View.GONE);
        }

        // 时间选项卡
        loadTimeList();
    }

    // 时间选项卡
    public void loadTimeList() {
        // The first tab is always a synthetic hot tab with no id, put in front of the tags from
        // the home payload, with an empty list used when the payload has none.
        List<NewTagModel> timeList = presenter.model.getInternationModel().getCountryHotTagList();
        if (timeList == null)
            timeList = new ArrayList<>();

        NewTagModel recommendModel = new NewTagModel();
        recommendModel.setTagName("热门");
        timeList.add(0, recommendModel);


        if (homeTimeAdatper == null) {
            homeTimeAdatper = new StaggeredTabAdatper(this, tb_limittime, handler);
        }

        homeTimeAdatper.creatTimeTab(timeList);
        homeTimeAdatper.refreshTimeTab();

        // Selects the hot tab and requests its first page with the same parameters the handler
        // uses for that tab, and resets preSize so the reply redraws the feed.
        preSize = 0;
        homeTimeAdatper.setSelectPostition(0);
        Map<String, Object> params = new HashMap<>();
        params.put("ifCountry", 1);
        presenter.reqSolrByParam(params, "hot", "", false);
    }


    // 后台拿商品及商品类型
    public void loadGoodInfo(List<GoodBean> datas) {
        // The first reply creates the adapter and a two-column vertical grid; later replies only
        // notify the adapter and never pass it the new list.
        if (goodAdapter == null) {
            goodAdapter = new StaggeredGoodAdapter(InternationalActivity.this, datas, handler, 0, true, true);
            goodAdapter.setType(this.type);
            MyStaggeredGridLayoutManager staggeredGridLayoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

            rv_todaysale.setLayoutManager(staggeredGridLayoutManager);
            rv_todaysale.setAdapter(goodAdapter);

            preSize = datas.size();
        } else {
            // With preSize 20 and 40 goods now, 20 items are inserted from position 20; a preSize
            // of zero or an unchanged size triggers a full redraw instead.
            if (preSize == 0 || datas.size() == preSize)
                goodAdapter.notifyDataSetChanged();
            else {
                goodAdapter.notifyItemRangeInserted(preSize, datas.size() - preSize);
            }
            preSize = datas.size();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the banner's auto-advance timer when the screen goes away.
        if (home_banner != null)
            home_banner.stopTimer();
    }


    ////////////////////////////////////////////////////////////////////////////
    // 刷新加载
    ////////////////////////////////////////////////////////////////////////////
    private float percentage;

    /**
     * The member type is recomputed before each home request, because the request's reply rebuilds
     * the adapters with it; the result comes back through update.
     */
    public void refreshData() {
        if (BBCUtil.ifBillVip(this)) {
            type = 1;
        } else {
            type = 0;
        }
        if (presenter != null)
            presenter.reqInternationHomeData();
    }

    ////////////////////
    // 刷新网络
    ///////////////////
    @Override
    public void refreshNet() {
        // Retries the home load with the wait dialog shown.
        super.refreshNet();
        showWaitDialog();
        refreshData();
    }


    ///////////////////////////////////////////////////////////////////////////
    // 加载更多重置
    ///////////////////////////////////////////////////////////////////////////

    public void initLoadMore() {
        pr_refreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoading() {
                // Loading here only updates the footer tip and ends the loading state; the next
                // page itself is requested through message 0 of handler.
                if (presenter.haveMore) {
                    // Posted so the footer text changes and loadMoreComplete run after the
                    // layout's current loading callback has returned.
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

    public void addFootLoading(int pos) {
    }

    public void removeFootLoading() {
    }

}
