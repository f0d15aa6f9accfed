/*
 * Runs the home screen: a pull-to-refresh, two-column staggered list whose rows come from
 * HomeAdapter, with a floating time-slot tab, a back-to-top button and a top bar that changes
 * colour. HomePresenter does the loading and reports each finished request to update() by its
 * name. reqNewHomeData leads to refreshHome, which builds or refreshes the adapter and then asks
 * for reqForIndex; that result fills the slot tabs, the current slot's goods and the first page of
 * hot goods. The tabs and the adapter send Handler messages to switch slots, store tab offsets,
 * share goods or load more hot goods. A local "SD_TIME_TASK" broadcast re-checks slot timing, and
 * the receiver registered in initView is removed in onDestroyView.
 */
package com.ellanor.sudian.ui.home;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.DateUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView2;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.adapter.HomeAdapter;
import com.ellanor.sudian.model.api.ADBean;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.model.api.ActivityGoodBean;
import com.ellanor.sudian.model.api.ActivityGoods;
import com.ellanor.sudian.model.api.ActivityNewBean;
import com.ellanor.sudian.model.api.BannerGoodBean;
import com.ellanor.sudian.model.api.GoodBannerImgBean;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.LimitTimeBean;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.local.HomeModel;
import com.ellanor.sudian.model.local.LimitSaleModel;
import com.ellanor.sudian.myinterface.HomeI;
import com.ellanor.sudian.presenter.HomePresenter;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.news.NewsCentralActivity;
import com.ellanor.sudian.ui.search.SearchActivity;
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.ui.widget.JingDongHeaderLayout;
import com.ellanor.sudian.ui.widget.LoadingMoreFootLayout3;
import com.ellanor.sudian.ui.widget.StaggeredItemDecoration;
import com.ellanor.sudian.ui.widget.banner.ShareCardView;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.ui.widget.recyclelayout.MyStaggeredGridLayoutManager;
import com.ellanor.sudian.ui.widget.tab.HomeTab;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;

public class HomeNewFragment2 extends BaseLangFragment<HomePresenter> {
    /**
     * 1 when BBCUtil.ifBillVip reports true, otherwise 0; recomputed in initData, refreshData and
     * on each reqForIndex, then passed to the adapter and to the share dialog.
     */
    private int type = 0;
    @BindView(R.id.sw_todaysale)
    PullToRefreshRecyclerView2 sw_todaysale;
    /**
     * This list, bannerTheme, navigation and navigationBelowTwoTheme are all taken from the model
     * in refreshHome; only bannerTheme is read again, by the banner callbacks that pick background
     * colours.
     */
    private List<ActivityNewBean> navigationBelowTheme;
    private HomeModel model;
    RecyclerView rv_home;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.view_hometop_bg)
    View view_hometop_bg;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.iv_notice)
    ImageView iv_notice;
    @BindView(R.id.tv_notice_dot)
    TextView tvNoticeDot;
    @BindView(R.id.iv_coupon_gift)
    CircleImageView iv_coupon_gift;
    @BindView(R.id.layout_bottom_loading)
    RelativeLayout layout_bottom_loading;
    private List<ActivityBean> bannerTheme;
    private List<ActivityBean> navigation;
    private HomeAdapter homeAdapter;

    @BindView(R.id.home_tab)
    HomeTab homeTab;
    private HomeI homeI;
    private ObjectAnimator animator;
    /**
     * Background colour of the banner page most recently reported by changeView; it is the start
     * colour when blending during a swipe and the status bar colour while the list is near the
     * top.
     */
    private String bannerBgColorStr;
    /**
     * True while the list scroll offset is under 50 px; only then may banner swipes change the
     * status bar colour.
     */
    private boolean isUserbannerBgColor = true;
    private boolean isGoLoadMore;
    private boolean isOpenBottomLoadMore = true;
    /**
     * Page last passed to changeView; onPageScrolled compares it with the page being dragged to
     * tell the swipe direction.
     */
    private int bannerPostion = 0;
    /**
     * Set when a banner drag starts and cleared when the pager settles, so colour blending runs
     * only during a user drag.
     */
    private boolean isScrolling = false;
    @BindView(R.id.iv_back_to_top)
    ImageView ivBackTop;
    /**
     * True while the button shows the first_back_top image; goTop then scrolls to the very top
     * instead of jumping to the key-4 row.
     */
    private boolean backTop = false;
    /**
     * Time slots from the model, set in loadTimeList; the Handler marks the chosen slot with flag
     * 1 and every other slot with flag 2, and tab syncing selects the first slot flagged 1.
     */
    private List<LimitTimeBean> limitTimeBeans;

    @Override
    public void initView() {
        // The host activity must implement HomeI, otherwise this cast throws; it is used to colour
        // the status bar.
        homeI = (HomeI) activity;
        setMessageDot();
        // Registered here and unregistered in onDestroyView, so the pair must stay together.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(timeReceiver, new IntentFilter("SD_TIME_TASK"));
        // Both pull directions are enabled, but only pull-down does work here (refreshData); the
        // pull-up callbacks are empty and the footer layout gets the presenter in initPresenter.
        sw_todaysale.setMode(PullToRefreshBase.Mode.BOTH);
        rv_home = sw_todaysale.getRefreshableView();
        JingDongHeaderLayout headerLayout = new JingDongHeaderLayout(getContext(), PullToRefreshBase.Mode.BOTH);
        sw_todaysale.setHeaderLayout(headerLayout);
        // Created here because initPresenter hands it the presenter; initPresenter would fail on a
        // null layout if it ran first.
        moreLayout = new LoadingMoreFootLayout3(getContext());
        sw_todaysale.setFooterLayout(moreLayout);
        sw_todaysale.setHasPullDownFriction(true);
        sw_todaysale.setHasPullUpFriction(true);
        sw_todaysale.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refreshData();
            }

            @Override
            public void onPullUpStart(boolean isFromTouch) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }
        });
        // Screen height, used below so the jump button appears after half a screen of scrolling.
        int height = BBCUtil.getDisplayHeight(activity);
        final MyStaggeredGridLayoutManager staggeredGridLayoutManager = new MyStaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        rv_home.setLayoutManager(staggeredGridLayoutManager);
        StaggeredItemDecoration itemDecoration = new StaggeredItemDecoration((int) getResources().getDimension(R.dimen.design_10dp), getResources().getColor(R.color.colorBackGroud));
        rv_home.addItemDecoration(itemDecoration);
        rv_home.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                StaggeredGridLayoutManager mStaggeredGridLayoutManager = (StaggeredGridLayoutManager) rv_home.getLayoutManager();
                // One slot per column is filled by the layout manager; the same array is reused
                // for both queries, which works because the first result is reduced to an int
                // before the second call overwrites it.
                final int[] into = new int[mStaggeredGridLayoutManager.getSpanCount()];
                int lastVisibleItem = BBCUtil.findMin(mStaggeredGridLayoutManager.findLastVisibleItemPositions(into));
                int firstVisibleItem = BBCUtil.findMin(mStaggeredGridLayoutManager.findFirstVisibleItemPositions(into));
                // getTypePostion maps a row kind (4, 6, 7 in this file) to its adapter position;
                // all tab and button logic below is skipped until the adapter has such a map.
                if (homeAdapter != null && homeAdapter.getTypePostion() != null && homeAdapter.getTypePostion().size() > 0) {
                    Integer four = homeAdapter.getTypePostion().get(4);
                    // Three button states: once the last visible row reaches the key-4 row, the
                    // button scrolls to the top; otherwise after half a screen (e.g. 960 px on a
                    // 1920 px screen) it jumps down to the key-4 row; otherwise it is hidden.
                    if (four != null && lastVisibleItem >= four) {
                        ivBackTop.setVisibility(View.VISIBLE);
                        ivBackTop.setImageResource(R.mipmap.first_back_top);
                        backTop = true;
                    } else {
                        if (verticalOffset >= (0.5 * height)) {
                            ivBackTop.setVisibility(View.VISIBLE);
                            ivBackTop.setImageResource(R.mipmap.go_second_skill);
                            backTop = false;
                        } else {
                            ivBackTop.setVisibility(View.GONE);
                        }
                    }

                    // tabType records where the key-4 row is: 2 when it is at or above the first
                    // visible row (floating tab shown), 1 when it is on screen lower down, 0 when
                    // it is below the screen; tabs are re-synced only when this state changes.
                    if (four != null) {
                        if (firstVisibleItem >= four) {
                            homeTab.setVisibility(View.VISIBLE);
                            if (tabType != 2) {
                                // tbDx is -1 after refreshData, meaning no tab offset is stored
                                // yet, so the selected slot is taken from the flags; otherwise
                                // both tab strips are scrolled to the stored offset so they line
                                // up.
                                if (tbDx < 0) {
                                    for (int i = 0; i < limitTimeBeans.size(); i++) {
                                        LimitTimeBean limitTimeBean = limitTimeBeans.get(i);
                                        if (limitTimeBean.getFlag() == 1) {
                                            homeTab.setSelectPostition(i);
                                            if (homeAdapter.getHomeTab() != null) {
                                                homeAdapter.getHomeTab().setSelectPostition(i);
                                            }
                                            break;
                                        }
                                    }
                                } else {
                                    if (homeAdapter.getHomeTab() != null) {
                                        homeAdapter.getHomeTab().scroll(tbDx);
                                    }
                                    homeTab.scroll(tbDx);
                                }
                                tabType = 2;
                            }
                        } else {
                            if (lastVisibleItem >= four) {
                                if (tabType != 1) {
                                    if (tbDx < 0) {
                                        for (int i = 0; i < limitTimeBeans.size(); i++) {
                                            LimitTimeBean limitTimeBean = limitTimeBeans.get(i);
                                            if (limitTimeBean.getFlag() == 1) {
                                                homeTab.setSelectPostition(i);
                                                homeAdapter.getHomeTab().setSelectPostition(i);
                                                break;
                                            }
                                        }
                                    } else {
                                        homeAdapter.getHomeTab().scroll(tbDx);
                                        homeTab.scroll(tbDx);
                                    }
                                    tabType = 1;
                                }
                            } else {
                                tabType = 0;
                            }
                            // The floating copy is hidden whenever the key-4 row has not reached
                            // the top, leaving the in-list tab visible.
                            homeTab.setVisibility(View.GONE);
                        }
                    }

                    // As the key-7 row comes up under the floating tab, the tab is shifted up by
                    // the overlap. Example: tab height 100, row top 40 gives translation -60; a
                    // negative top gives -100; a top above 100 resets it to 0.
                    Integer seven = homeAdapter.getTypePostion().get(7);
                    if (seven != null) {
                        View viewByPosition = mStaggeredGridLayoutManager.findViewByPosition(seven);
                        if (viewByPosition != null) {
                            if (viewByPosition.getTop() <= homeTab.getHeight()) {
                                if (viewByPosition.getTop() >= 0) {
                                    homeTab.setTranslationY(viewByPosition.getTop() - homeTab.getHeight());
                                } else {
                                    homeTab.setTranslationY(-homeTab.getHeight());
                                }
                            } else {
                                homeTab.setTranslationY(0);
                            }
                        }
                    }
                }

                // Past 50 px the top bar turns white with dark icons and a white status bar;
                // nearer the top it goes back to transparent and the status bar takes the current
                // banner colour.
                if (Math.abs(verticalOffset) >= 50) {
                    isUserbannerBgColor = false;
                    ll_top.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
                    ll_search.setBackgroundResource(R.drawable.bg_rect_white2_18dp);
                    iv_notice.setImageResource(R.mipmap.home_notice_black);
                    homeI.setStatusBar("#FFFFFF");
                } else {
                    isUserbannerBgColor = true;
                    ll_top.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
                    ll_search.setBackgroundResource(R.drawable.bg_rect_white_18dp);
                    iv_notice.setImageResource(R.mipmap.home_notice_white);
                    homeI.setStatusBar(bannerBgColorStr);
                }
            }
        });
    }


    /**
     * 红点设置
     */
    public void setMessageDot() {
        // Public and also called from initView, so it returns quietly while views are not bound.
        if (tvNoticeDot == null) {
            return;
        }
        SuDianApp.getInstance().getSpUtil();
        // The dot shows when the stored HOME_MESSAGE_DOT flag is set or when there are unread
        // customer-service messages; the unread count is only asked for when the user is logged
        // in.
        boolean isShow = PreferencesUtil.getBoolean(getContext(), "HOME_MESSAGE_DOT", false);
        boolean ifLogin = BBCUtil.isLogin(activity);
        int unreadCount = 0;
        if (ifLogin) {
            unreadCount = Unicorn.getUnreadCount();
        }
        if (isShow || unreadCount > 0) {
            tvNoticeDot.setVisibility(View.VISIBLE);
        } else {
            tvNoticeDot.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_search})
    public void goSearch() {
        Intent intent = new Intent(activity, SearchActivity.class);
        ActivityUtil.getInstance().start(activity, intent);
    }

    @OnClick({R.id.iv_notice})
    public void goNotice() {
        // The dot flag is cleared only when a logged-in user opens the message centre; a
        // logged-out user is sent to login and the flag stays as it was.
        if (BBCUtil.isLogin(activity)) {
            SuDianApp.getInstance().getSpUtil();
            PreferencesUtil.putBoolean(getContext(), "HOME_MESSAGE_DOT", false);
            Intent intent = new Intent(activity, NewsCentralActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
        }
    }


    @OnClick({R.id.iv_back_to_top})
    public void goTop() {
        // With backTop false the list is placed so the key-4 row sits at the top with no offset;
        // with it true the list returns to position 0 and the button is hidden.
        if (!backTop) {
            if (homeAdapter != null && homeAdapter.getTypePostion() != null && homeAdapter.getTypePostion().size() > 0) {
                // Does nothing if key 4 is absent.
                Integer seckillNum = homeAdapter.getTypePostion().get(4);
                StaggeredGridLayoutManager mStaggeredGridLayoutManager = (StaggeredGridLayoutManager) rv_home.getLayoutManager();
                if (seckillNum != null) {
                    mStaggeredGridLayoutManager.scrollToPositionWithOffset(seckillNum, 0);
                }
            }
        } else {
            rv_home.scrollToPosition(0);
            ivBackTop.setVisibility(View.GONE);
        }
    }


    @Override
    public void initPresenter() {
        // The fragment itself is passed as the view, so presenter results come back through
        // update(); moreLayout must already exist from initView.
        presenter = new HomePresenter(this, activity, HomeModel.class);
        moreLayout.setPresenter(presenter);
    }


    @Override
    public void initData() {
        // Shows the wait dialog before the first load; the later steps are the same as a pull-down
        // refresh.
        if (BBCUtil.ifBillVip(activity)) {
            type = 1;
        } else {
            type = 0;
        }
        activity.showWaitDialog();
        refreshData();
    }

    public void refreshData() {
        // Resets the per-load state: tbDx -1 so tab syncing reselects by flag, reloadHotGoods so
        // the next reqForIndex starts hot goods again from the first page, and the title flag and
        // hot list so no old hot rows are re-added.
        tbDx = -1;
        reloadHotGoods = true;
        isAddHotTitle = false;
        if (hotGoodBeanList != null) {
            hotGoodBeanList.clear();
        }
        if (BBCUtil.ifBillVip(activity)) {
            type = 1;
        } else {
            type = 0;
        }
        // The home request is skipped while there is no presenter.
        if (presenter != null) {
            ((HomePresenter) presenter).reqNewHomeData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_new2;
    }

    /**
     * Static, so the stored tab offset is shared by every instance of this fragment; it starts at
     * 0, refreshData sets it to -1, and messages 3 and 4 overwrite it.
     */
    public static int tbDx = 0;
    private LoadingMoreFootLayout3 moreLayout;
    private List<LimitSaleModel> limitSaleModelList;
    /**
     * SuDianApp.NOW_TIME (seconds) as it was when goods were last loaded; the time receiver
     * compares it with the current time to decide on reloads.
     */
    private long currentTime;
    private ShareBean shareBean;
    /**
     * Kept from message 10 until the reqShareGoodInfo result arrives, then set on the share bean.
     */
    private double profit;
    /**
     * Message protocol: 1 and 2 select slot arg1, 3 and 4 store a tab offset, 10 starts a share,
     * 11 asks for the next page of hot goods.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Marks slot arg1 as chosen. Example: arg1 2 with four slots gives flags 2, 2, 1, 2.
            // Forcing backTop false makes goTop jump to the key-4 row before the slot's goods are
            // requested.
            if (msg.what == 1) {
                for (int i = 0; i < limitTimeBeans.size(); i++) {
                    LimitTimeBean limitTimeBean = limitTimeBeans.get(i);
                    if (i == msg.arg1) {
                        limitTimeBean.setFlag(1);
                    } else {
                        limitTimeBean.setFlag(2);
                    }
                }
                if (homeAdapter != null) {
                    homeAdapter.refershTimeTab(limitTimeBeans);
                }
                backTop = false;
                goTop();
                activity.showWaitDialog();
                ((HomePresenter) presenter).reqActivityGoods(limitTimeBeans.get(msg.arg1).getId());
            }
            // Same slot switch without the jump; the floating tab is synced instead so both tab
            // strips show the new slot.
            if (msg.what == 2) {
                for (int i = 0; i < limitTimeBeans.size(); i++) {
                    LimitTimeBean limitTimeBean = limitTimeBeans.get(i);
                    if (i == msg.arg1) {
                        limitTimeBean.setFlag(1);
                    } else {
                        limitTimeBean.setFlag(2);
                    }
                }
                if (homeAdapter != null) {
                    homeAdapter.refershTimeTab(limitTimeBeans);
                }
                if (homeTab != null) {
                    homeTab.setSelectPostition(msg.arg1);
                }
                activity.showWaitDialog();
                ((HomePresenter) presenter).reqActivityGoods(limitTimeBeans.get(msg.arg1).getId());
            }

            // Both message kinds only store arg1 as the offset that the scroll listener applies on
            // its next tab sync.
            if (msg.what == 3) {
                tbDx = msg.arg1;
            }
            if (msg.what == 4) {
                tbDx = msg.arg1;
            }
            // The bundle carries profit and goodsId; the share info result comes back as
            // reqShareGoodInfo, where the dialog is opened.
            if (msg.what == 10) {
                //分享回调
                profit = msg.getData().getDouble("profit");
                ((HomePresenter) presenter).reqShareInfo(msg.getData().getString("goodsId"), "4");
            }
            // Further pages are requested only while the presenter reports haveMore; true asks for
            // an appended page rather than a fresh start.
            if (msg.what == 11) {
                if (((HomePresenter) presenter).haveMore) {
                    ((HomePresenter) presenter).reqHotGoods(true);
                }
            }
        }
    };

    @Override
    public void update(Observable o, Object arg) {
        // Each presenter request name picks the screen update that uses its result.
        if ("reqNewHomeData".equals(arg)) {
            refreshHome(((HomePresenter) presenter).model);
        } else if ("reqForIndex".equals(arg)) {
            if (BBCUtil.ifBillVip(activity)) {
                type = 1;
            } else {
                type = 0;
            }
            loadTimeList();
            loadGoodInfo(((HomePresenter) presenter).model.getNowActivityGoods(), ((HomePresenter) presenter).model.getActivityBanner());
            // Hot goods are started once per refresh; later reqForIndex calls from the time
            // receiver reload slots and goods but leave the hot goods alone.
            if (reloadHotGoods) {
                reloadHotGoods = false;
                ((HomePresenter) presenter).reqHotGoods(false);
            }
        } else if ("reqActivityGoods".equals(arg)) {
            loadGoodInfo(((HomePresenter) presenter).model.getNowActivityGoods(), ((HomePresenter) presenter).model.getActivityBanner());
        } else if ("reqActivityGoodsFocus".equals(arg)) {
            ToastUtil.show(activity, "设置成功");
            // The slot to reload is read from the in-list tab held by the adapter.
            LimitTimeBean selectItem = homeAdapter.getHomeTab().getSelectItem();
            ((HomePresenter) presenter).reqActivityGoods(selectItem.getId());
        } else if ("reqShareGoodInfo".equals(arg)) {
            shareBean = ((HomePresenter) presenter).model.getShareBean();
            if (shareBean != null) {
                shareBean.setProfit(profit);
                new CommonShareDialog(getActivity(), shareBean, type, false);
            }
        } else if ("reqHotGoods".equals(arg)) {
            // hotGoodBeanList holds every hot good loaded so far, while getAddHotGoodList is only
            // the newest page.
            hotGoodBeanList = ((HomeModel) ((HomePresenter) presenter).model).getGoodBeanList();
            loadHotGoods(((HomeModel) ((HomePresenter) presenter).model).getAddHotGoodList());
        }
    }

    /**
     * 加载爆款补充的数据
     *
     * @param addHotGoodList
     */
    private void loadHotGoods(List<GoodBean> addHotGoodList) {
        // Adds one type-4 title row before the first hot goods, then a type-5 row per good.
        // itemCount is read before any rows are added, so it is where new rows start. If the page
        // is smaller than the full list (e.g. 20 of 40) only the new range is reported; if sizes
        // match, the hot rows are refreshed as a whole.
        if (addHotGoodList != null && addHotGoodList.size() > 0) {
            if (limitSaleModelList == null) {
                limitSaleModelList = new ArrayList<>();
            }
            int itemCount = homeAdapter.getItemCount();
            if (!isAddHotTitle) {
                isAddHotTitle = true;
                LimitSaleModel limitSaleModel = new LimitSaleModel();
                limitSaleModel.setType(4);
                limitSaleModelList.add(limitSaleModel);
            }
            for (int i = 0; i < addHotGoodList.size(); i++) {
                LimitSaleModel limitSaleModel = new LimitSaleModel();
                limitSaleModel.setGood(addHotGoodList.get(i));
                limitSaleModel.setType(5);
                limitSaleModelList.add(limitSaleModel);
            }
            homeAdapter.setType(type);
            if (homeAdapter.getLimitSaleModelList() == null) {
                homeAdapter.setLimitSaleModel(limitSaleModelList);
            } else {
                if (addHotGoodList.size() != hotGoodBeanList.size()) {
                    homeAdapter.loadHotGoods(itemCount, addHotGoodList.size());
                } else {
                    homeAdapter.updateHotGoods();
                }
            }
        }
    }

    /**
     * Rebuilds the row list from scratch: an optional type-1 banner row (only with a non-empty
     * banner image URL) holding the banner goods, then one type-2 row per other good.
     */
    public void loadGoodInfo(ActivityGoods nowActivityGoods, GoodBannerImgBean bannerBean) {
        // Taken before rows are built, so the time receiver can tell whether this load happened
        // before or after a slot started.
        currentTime = SuDianApp.NOW_TIME;
        if (limitSaleModelList == null) {
            limitSaleModelList = new ArrayList<>();
        } else {
            limitSaleModelList.clear();
        }
        if (nowActivityGoods != null) {
            List<GoodBean> bannerGoodBeanList = nowActivityGoods.getBannerGoods();
            List<GoodBean> goodBeanList = nowActivityGoods.getNotBannerGoods();
            if (bannerBean != null && !BBCUtil.isEmpty(bannerBean.getBannerImgUrl())) {
                LimitSaleModel limitSaleModel = new LimitSaleModel();
                BannerGoodBean bannerGoodBean = new BannerGoodBean();
                bannerGoodBean.setGoodBeanList(bannerGoodBeanList);
                bannerGoodBean.setBannerImgUrl(bannerBean.getBannerImgUrl());
                limitSaleModel.setBannerGoodBean(bannerGoodBean);
                limitSaleModel.setType(1);
                limitSaleModelList.add(limitSaleModel);
            }
            if (goodBeanList != null) {
                for (int i = 0; i < goodBeanList.size(); i++) {
                    LimitSaleModel limitSaleModel = new LimitSaleModel();
                    limitSaleModel.setGood(goodBeanList.get(i));
                    limitSaleModel.setType(2);
                    limitSaleModelList.add(limitSaleModel);
                }
            }
            // With no selected slot in the floating tab, the rows are built but not handed to the
            // adapter.
            if (homeTab.getSelectItem() == null) {
                return;
            }
            homeAdapter.setType(type);
            homeAdapter.setLimitSaleModel(limitSaleModelList);
            // Clearing the list above also dropped the hot rows, so all hot goods loaded so far
            // are appended again with a fresh title; since the passed list is the full list,
            // loadHotGoods takes its refresh path.
            if(hotGoodBeanList != null && hotGoodBeanList.size() > 0){
                isAddHotTitle = false;
                loadHotGoods(hotGoodBeanList);
            }
        }
    }

    /**
     * 加载各场次的列表
     */
    public void loadTimeList() {
        // The Handler is attached and the tab items built only on the first call, when the
        // floating tab has no handler yet; later calls only refresh the existing tabs.
        limitTimeBeans = ((HomeModel) ((HomePresenter) presenter).model).getActivityList();
        if (limitTimeBeans != null && limitTimeBeans.size() > 0) {
            homeAdapter.refershTimeTab(limitTimeBeans);
            if (homeTab.getHandler() == null) {
                homeTab.setHandler(handler);
                homeTab.initTabItems(limitTimeBeans);
            }
            homeTab.refershTab();
        } else {

            // A null or empty slot list is still passed on so the floating tab can rebuild with no
            // slots.
            homeTab.initTabItems(limitTimeBeans);
        }
    }

    private List<GoodBean> hotGoodBeanList;
    /**
     * 0, 1 or 2 depending on where the key-4 row was on the last scroll; see the scroll listener.
     */
    private int tabType;
    private boolean isAddHotTitle = false;

    /**
     * 加载首页的所有数据
     *
     * @param model
     */
    public void refreshHome(final HomeModel model) {
        // The hot search word is stored for other screens even when empty; the search box text
        // changes only when it is non-empty.
        this.model = model;
        String hotSearch = model.getHotSearch();
        SuDianApp.getInstance().getSpUtil();
        PreferencesUtil.putString(activity, "hotSearchKey", hotSearch);
        if (!BBCUtil.isEmpty(hotSearch)) {
            tv_search.setText(hotSearch);
        }
        bannerTheme = model.getBannerTheme();

        navigation = model.getNavigation();
        navigationBelowTheme = model.getNavigationBelowThemeNew();
        navigationBelowTwoTheme = model.getNavigationBelowTwoTheme();
        // The adapter is built once with the banner callbacks, the Handler and the presenter;
        // later loads only pass it the new model.
        if (homeAdapter == null) {
            homeAdapter = new HomeAdapter(model, new ShareCardView.BannerScrollStateI() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    // Idle state leaves the flag as it was; dragging sets it and settling clears
                    // it.
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        isScrolling = true;
                    } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                        isScrolling = false;
                    }
                }

                @Override
                public void changeView(int position) {
                    // Positions outside the banner list are ignored. A valid colour string sets
                    // the background and, near the top of the list, the status bar; the position
                    // is recorded even when the colour is not valid.
                    if (bannerTheme == null || bannerTheme.size() <= position) {
                        return;
                    }
                    ActivityBean activityBean = bannerTheme.get(position);
                    if (activityBean != null && BBCUtil.isColorStr(activityBean.getBgColor())) {
                        bannerBgColorStr = activityBean.getBgColor();
                        view_hometop_bg.setBackgroundColor(Color.parseColor(bannerBgColorStr));
                        if (isUserbannerBgColor) {
                            homeI.setStatusBar(bannerBgColorStr);
                        }
                    }
                    bannerPostion = position;
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // When position equals the last settled page the swipe goes forward and the
                    // target is the next page; otherwise it goes back and the target is position
                    // itself. Example: three banners on page 2 swiping forward gives target 3,
                    // wrapped to 0.
                    if (!isScrolling) return;
                    boolean isPrevious;
                    if (bannerPostion == position) {
                        isPrevious = false;
                    } else {
                        isPrevious = true;
                    }
                    if (isPrevious == false) {
                        position = position + 1;
                    }
                    if (position >= bannerTheme.size()) {
                        position = 0;
                    }
                    if (position < 0) {
                        position = bannerTheme.size() - 1;

                    }
                    if (bannerTheme == null || bannerTheme.size() <= position) {
                        return;
                    }
                    String bgColor = bannerTheme.get(position).getBgColor();
                    if (BBCUtil.isColorStr(bgColor)) {
                        // Blends from the settled banner colour toward the target colour by
                        // positionOffset, between 0 and 1 during the swipe.
                        view_hometop_bg.setBackgroundColor(BBCUtil.colorOffset(bannerBgColorStr, bgColor, positionOffset, isPrevious));
                        if (isUserbannerBgColor) {
                            homeI.scrollingBar(bgColor, positionOffset, isPrevious);
                        }
                    }
                }
            }, getActivity(), handler, presenter);
            rv_home.setAdapter(homeAdapter);
        } else {
            homeAdapter.refershData(model);

        }
        // Slot and goods data follow every home load and arrive through update("reqForIndex"); the
        // pull-to-refresh indicator is closed at once, not when that request ends.
        presenter.reqForIndex();
        sw_todaysale.onRefreshComplete();
    }

    private List<ActivityGoodBean> navigationBelowTwoTheme;
    private boolean isBottomLoadMore;
    private boolean reloadHotGoods = true;
    private float percentage;
    /**
     * On each tick, checks the slot selected in the floating tab against SuDianApp.NOW_TIME in
     * seconds.
     */
    private BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (presenter != null
                    && ((HomePresenter) presenter).model.getActivityList() != null && homeTab != null) {
                if (((HomePresenter) presenter).model.getActivityList().size() > homeTab.getSelectPostition()) {
                    LimitTimeBean limitTimeBean = ((HomePresenter) presenter).model.getActivityList().get(homeTab.getSelectPostition());
                    if (limitTimeBean != null) {
                        // Slot starts within five minutes: with NOW_TIME 1000 and start 1200, 1000
                        // plus 300 s is 1300, which is at least 1200, so the adapter is put in the
                        // about-to-start state.
                        if (SuDianApp.NOW_TIME > 0 && limitTimeBean.getStartTime() > SuDianApp.NOW_TIME &&
                                DateUtil.addMinutes(new Date(SuDianApp.NOW_TIME * 1000), 5).getTime() / 1000 >= limitTimeBean.getStartTime()) {
                            // The rows between the key-6 and key-7 positions are redrawn only when
                            // the state flips, not on every tick.
                            if (!homeAdapter.isBegin()) {
                                homeAdapter.setBegin(true);
                                homeAdapter.notifyItemRangeChanged(homeAdapter.getTypePostion().get(6), homeAdapter.getTypePostion().get(7) - homeAdapter.getTypePostion().get(6));
                            }
                        } else {
                            if (homeAdapter.isBegin()) {
                                homeAdapter.setBegin(false);
                                homeAdapter.notifyItemRangeChanged(homeAdapter.getTypePostion().get(6), homeAdapter.getTypePostion().get(7) - homeAdapter.getTypePostion().get(6));
                            }
                        }
                        // Reloads once a slot has been running for 5 s: start 1200, last load at
                        // 1190 and now 1206 triggers reqForIndex; the reload resets currentTime
                        // past 1205, so it does not fire again.
                        if (currentTime < limitTimeBean.getStartTime() + 5
                                && SuDianApp.NOW_TIME >= limitTimeBean.getStartTime() + 5) {
                            presenter.reqForIndex();
                        }
                    }
                }
                // A nonzero day difference between the last load and now triggers a reload.
                // Both times are in seconds and are scaled by 1000 to build the Dates.
                if (currentTime > 0 && SuDianApp.NOW_TIME > 0 && DateUtil.getQuot(new Date(currentTime * 1000), new Date(SuDianApp.NOW_TIME * 1000)) > 0) {
                    presenter.reqForIndex();

                }
            }
        }
    };

    /**
     * A null banner hides the gift icon; otherwise its image is loaded and a click opens the
     * banner's link through SDJumpUtil.
     */
    public void showGiftRound(final ADBean adBanner) {
        if (adBanner != null) {
            ImageLoadUtils.doLoadCircleImageUrl(iv_coupon_gift, adBanner.getImgUrl());
            iv_coupon_gift.setVisibility(View.VISIBLE);
            iv_coupon_gift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SDJumpUtil.goWhere(activity, adBanner.getLinkUrl());
                }
            });
        } else {
            iv_coupon_gift.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initView so the broadcast no longer reaches this fragment
        // once its views are gone.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(timeReceiver);
    }
}
