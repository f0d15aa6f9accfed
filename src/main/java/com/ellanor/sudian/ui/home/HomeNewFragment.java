/*
 * Drives the home screen of a goods app: a colour-matched banner carousel, a sideways shortcut
 * grid, theme lists and a staggered list inside a collapsing app bar. That list mixes flash-sale
 * goods for a chosen time session with paged hot goods. HomePresenter's replies reach update as
 * request keys, and most keys route to refreshHome, loadTimeList, loadGoodInfo or loadHotGoods,
 * which rebuild the shared limitSaleModelList shown by TodaySaleNewAdapter. refreshData starts
 * each round with reqForIndex and reqNewHomeData, and the first reqForIndex reply then asks for
 * hot goods. A Handler carries adapter callbacks, a local "SD_TIME_TASK" broadcast re-checks
 * session timing, and scroll listeners keep top-bar colour, tab pinning and the back-to-top button
 * in step with the app bar offset.
 */
package com.ellanor.sudian.ui.home;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.http.CacheUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.DateUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.ThreadTask;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.adapter.HomeAThemeAdapter;
import com.ellanor.sudian.adapter.HomeThemeNewAdapter;
import com.ellanor.sudian.adapter.HomeTimeAdatper;
import com.ellanor.sudian.adapter.NewHomeGuideAdapter;
import com.ellanor.sudian.adapter.TodaySaleNewAdapter;
import com.ellanor.sudian.model.api.ADBean;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.model.api.ActivityGoodBean;
import com.ellanor.sudian.model.api.ActivityGoods;
import com.ellanor.sudian.model.api.ActivityNewBean;
import com.ellanor.sudian.model.api.ActivityitemitemBean;
import com.ellanor.sudian.model.api.BannerGoodBean;
import com.ellanor.sudian.model.api.GoodBannerImgBean;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.HomeBigActBean;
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
import com.ellanor.sudian.ui.widget.MyListView;
import com.ellanor.sudian.ui.widget.banner.ShareCardItem;
import com.ellanor.sudian.ui.widget.banner.ShareCardView;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.ui.widget.recyclelayout.MyStaggeredGridLayoutManager;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;
import com.qiyukf.unicorn.api.Unicorn;
import com.umeng.analytics.MobclickAgent;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;

//首页
public class HomeNewFragment extends BaseLangFragment<HomePresenter> {


    @BindView(R.id.ll_search)
    LinearLayout ll_search;//搜索
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;//顶部栏
    @BindView(R.id.tv_search)
    TextView tv_search;//搜索文字
    @BindView(R.id.home_banner)
    ShareCardView home_banner;//最上面的banner
    @BindView(R.id.tb_limittime)
    TabLayout tb_limittime;
    @BindView(R.id.ll_home_guide)
    RelativeLayout ll_home_guide;
    @BindView(R.id.ll_home_theme)
    LinearLayout ll_home_theme;
    @BindView(R.id.rv_home_guide)
    RecyclerView rv_home_guide;
    @BindView(R.id.home_atheme)
    MyListView home_atheme;
    @BindView(R.id.home_theme)
    MyListView home_theme;
    @BindView(R.id.tv_theme_title)
    TextView tv_theme_title;
    @BindView(R.id.rv_todaysale)
    RecyclerView rv_todaysale;
    @BindView(R.id.appbar_todaysale)
    AppBarLayout appbar_todaysale;
    @BindView(R.id.sw_todaysale)
    RefreshLayout sw_todaysale;
    @BindView(R.id.tv_todaysale_title)
    TextView tv_todaysale_title;
    @BindView(R.id.rl_limitime)
    RelativeLayout rl_limitime;
    @BindView(R.id.view_hometop_bg)
    View view_hometop_bg;
    @BindView(R.id.rl_topicon)
    RelativeLayout rl_topicon;
    @BindView(R.id.iv_top_bigact)
    ImageView iv_top_bigact;
    @BindView(R.id.iv_center_bigact)
    ImageView iv_center_bigact;
    @BindView(R.id.ll_return_money)
    RelativeLayout rl_return_money;
    @BindView(R.id.tv_return_money)
    TextView tv_return_money;
    @BindView(R.id.tv_return_money_yuan)
    TextView tv_return_money_yuan;
    @BindView(R.id.iv_return_money)
    ImageView iv_return_money;
    @BindView(R.id.iv_notice)
    ImageView iv_notice;
    @BindView(R.id.rl_home_guide_indicator)
    RelativeLayout rl_home_guide_indicator;
    @BindView(R.id.iv_home_guide_indicator)
    View iv_home_guide_indicator;
    @BindView(R.id.iv_coupon_gift)
    CircleImageView iv_coupon_gift;//优惠券
    @BindView(R.id.tv_notice_dot)
    TextView tvNoticeDot;//消息红点
    @BindView(R.id.iv_back_to_top)
    ImageView ivBackTop;
    @BindView(R.id.layout_bottom_loading)
    RelativeLayout layout_bottom_loading;//底部loading布局
    @BindView(R.id.iv_bottom_tip)
    ImageView iv_bottom_tip;//底部提示图标
    @BindView(R.id.tv_bottom_tip)
    TextView tv_bottom_tip;//底部提示文字
    @BindView(R.id.pr_refreshLayout)
    PullRefreshLayout pr_refreshLayout;//上拉加载更多控件
    @BindView(R.id.empty_view)
    View empty_view;//空视图

    /**
     * Single adapter for the goods list, created by whichever of loadGoodInfo or loadHotGoods
     * first has data and afterwards only updated and notified. Row types set through
     * LimitSaleModel.setType are 1 banner row, 2 flash-sale good, 3 bottom loading footer, 4
     * hot-goods title and 5 hot good.
     */
    private TodaySaleNewAdapter goodAdapter;

    private HomeAThemeAdapter homeAThemeAdapter;
    private NewHomeGuideAdapter newHomeGuideAdapter;
    private HomeThemeNewAdapter homeThemeNewAdapter;
    private HomeI homeI;//用来改变筛选状态栏颜色
    private HomeTimeAdatper homeTimeAdatper;
    private List<ActivityBean> bannerTheme;//首页banner
    private List<ActivityBean> navigation;//首页快捷导航
    private List<ActivityNewBean> navigationBelowTheme;//快捷导航下面的专题
    private List<ActivityGoodBean> navigationBelowTwoTheme;//第二个专题
    private List<LimitSaleModel> limitSaleModelList;//商品信息
    private List<GoodBean> hotGoodBeanList;//热卖商品列表
    private ShareBean shareBean;//分享实体类
    /**
     * Profit sent with a share request (handler message 10) and attached to the ShareBean when the
     * "reqShareGoodInfo" reply arrives, so each reply pairs with the last request made.
     */
    private double profit;

    /**
     * Colour string of the banner page currently shown; it is the status bar colour while the top
     * bar is transparent and the start colour when the background blends toward the next page
     * during a swipe.
     */
    private String bannerBgColorStr;
    private int type = 0;//是否是店主《0:普通    1:店主》
    private boolean isUserbannerBgColor = true;//是否使用banner色值为筛选背景色
    /**
     * While refreshHome keeps this non-null, the banner and app bar listeners leave the top bar,
     * status bar and header background colours alone.
     */
    private HomeBigActBean homeBigActBean;//超大专题(可以设置上下图片,背景颜色)
    private boolean isOpenBottomLoadMore = true;//是否开启底部上拉加载更多

    /**
     * Page the banner was on when a drag began; onPageScrolled compares it with the reported
     * position to tell a forward swipe from a backward one.
     */
    private int bannerPostion = 0;//banner位置
    private boolean isScrolling = false;//banner是否在滑动
    /**
     * Rotation animation of the pull-to-refresh header icon, started on pull and stopped on reset
     * by the listener set in initView.
     */
    private ObjectAnimator animator;
    /**
     * Set by the app bar listener: true means the button shows the back-to-top icon and goTop
     * fully expands the app bar; false means it shows the flash-sale icon and goTop collapses the
     * bar so the session tabs reach the top.
     */
    private boolean backTop = false;//是否点击返回顶部
    /**
     * Lets the hot-goods title row (type 4) be added once per rebuilt list; cleared by refreshData
     * and before hot goods are re-appended after loadGoodInfo clears the list.
     */
    private boolean isAddHotTitle = false;//是否已经添加过热卖商品标题
    /**
     * SuDianApp.NOW_TIME, in seconds, at the moment loadGoodInfo last rebuilt the list; the time
     * receiver compares it with the current time to decide on reloads.
     */
    private long currentTime;
    /**
     * While true, the next "reqForIndex" reply also calls reqHotGoods(false) and clears this flag,
     * so later session reloads keep the hot goods already loaded.
     */
    private boolean reloadHotGoods = true;//标记是否刷新热卖商品

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    public void initView() {
        // Top bar height is 50dp plus the status bar height so its content sits below the status
        // bar; a 150px 50dp and a 72px status bar give 222px.
        int heightPixels = (int) getResources().getDimension(R.dimen.design_50dp) + StatusBarUtils.getStatusHeight(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heightPixels);
        rl_top.setLayoutParams(layoutParams);
        // The hosting activity must implement HomeI or this cast throws ClassCastException; it is
        // what recolours the status bar.
        homeI = (HomeI) activity;
        setMessageDot();
        //注册计时广播
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(timeReceiver, new IntentFilter("SD_TIME_TASK"));
        // The header view is inflated without a parent and handed to the refresh layout; the
        // animator turns its icon from 0 to 360 degrees.
        View loadingView = LayoutInflater.from(activity).inflate(R.layout.include_loading, null);
        animator = ObjectAnimator.ofFloat(loadingView.findViewById(R.id.iv_loading_top), "rotation", 0f, 360f);
        sw_todaysale.setRefreshHeader(loadingView);
        if (sw_todaysale != null) {
            sw_todaysale.setRefreshListener2(new RefreshLayout.OnRefreshListener2() {
                @Override
                public void onRefreshing() {
                    // Refresh work goes through ThreadTask's background callback; refreshData only
                    // sets flags and fires presenter requests, whose replies come back through
                    // update, which ends the refresh with refreshComplete.
                    ThreadTask<Object> threadTask = new ThreadTask<Object>() {
                        @Override
                        public Object onDoInBackground() {
                            refreshData();
                            return null;
                        }
                    };
                    threadTask.execute();
                }

                @Override
                public void onPull() {
                    sw_todaysale.startAnim(animator);
                }

                @Override
                public void onReset() {
                    sw_todaysale.stopAnim(animator);
                }

                @Override
                public void onComplete() {

                }
            });
        }
        // Full display height in pixels, the reference for the back-to-top thresholds; half of it
        // is the usual trigger distance.
        final int height = BBCUtil.getDisplayHeight(activity);
        appbar_todaysale.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 when expanded down to minus the total scroll range
                // when collapsed; only positions strictly between the two ends count as scrolling
                // for the floating return-money view.
                if (verticalOffset != 0 && verticalOffset != -appBarLayout.getTotalScrollRange()) {
                    // Acts only when the offset changed since the last call; scrollIng cancels any
                    // pending restore and a new one is queued one second later, so the view
                    // regains full size after a second without movement.
                    if (scrollVertical != verticalOffset) {//没有滑到顶部或者到底部时才滚动

                        if (rl_return_money.getVisibility() == View.VISIBLE) {
                            scrollVertical = verticalOffset;
                            scrollIng();
                            handler.postDelayed(stopScrollRun, 1000);
                        }
                    }
                    LogUtil.d("appbar_todaysale", "滑动距离：" + verticalOffset);
                }
                //屏幕高度的一半
                if (getActivity() != null) {

                    // Three tiers decide the button: with the title at top 0 and half a screen
                    // scrolled it becomes back-to-top; with the title lower, back-to-top once the
                    // offset passes the summed top dimensions plus the title top minus the screen
                    // height; otherwise past half a screen it becomes the flash-sale jump; below
                    // that it is hidden. On a 2000px screen with title top 0, offset -1000 selects
                    // back-to-top.
                    int totalverticalOffset = Math.abs(verticalOffset);
                    if (tv_todaysale_title.getTop() == 0 && totalverticalOffset >= 0.5 * height) {
                        ivBackTop.setVisibility(View.VISIBLE);
                        ivBackTop.setImageResource(R.mipmap.first_back_top);
                        backTop = true;
                    } else if (totalverticalOffset >= StatusBarUtils.getStatusHeight(getContext()) + getResources().getDimension(R.dimen.sidebar_word_size) + getResources().getDimension(R.dimen.banner_top) + getResources().getDimension(R.dimen.item_show_height)
                            + tv_todaysale_title.getTop() - height && tv_todaysale_title.getTop() > 0) {
                        ivBackTop.setVisibility(View.VISIBLE);
                        ivBackTop.setImageResource(R.mipmap.first_back_top);
                        backTop = true;
                    } else if (totalverticalOffset >= 0.5 * height) {
                        ivBackTop.setVisibility(View.VISIBLE);
                        ivBackTop.setImageResource(R.mipmap.go_second_skill);
                        backTop = false;
                    }else{
                        ivBackTop.setVisibility(View.GONE);
                    }
                }
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // Fraction collapsed, 0 when expanded and 1 when collapsed; a 600px range with
                // offset -150 gives 0.25. Pull to refresh is enabled only at exactly 0, so a pull
                // cannot start while the app bar is partly collapsed.
                percentage = (float) Math.abs(verticalOffset) / (float) totalScrollRange;
                if (percentage == 0f) {
                    sw_todaysale.setEnabled(true);
                } else {
                    sw_todaysale.setEnabled(false);
                }


                // The colour changes below need a live activity and an attached fragment for
                // resources; the pull-refresh and button updates above are applied before these
                // checks.
                if (activity == null) {
                    return;
                }

                if (!isAdded())
                    return;


                // Once the app bar has moved 50px or more the top bar turns white with dark icons
                // and a white status bar and stops following banner colours; closer to the top it
                // turns transparent and the status bar takes the current banner colour again.
                if (homeBigActBean == null) {//有两张图片就不改变背景了

                    if (Math.abs(verticalOffset) >= 50) {//滑动距离超过指定距离后改变背景
                        isUserbannerBgColor = false;
                        rl_top.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
                        ll_search.setBackgroundResource(R.drawable.bg_rect_white2_18dp);
                        iv_notice.setImageResource(R.mipmap.home_notice_black);
                        homeI.setStatusBar("#FFFFFF");
                    } else {

                        isUserbannerBgColor = true;
                        rl_top.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
                        ll_search.setBackgroundResource(R.drawable.bg_rect_white_18dp);
                        iv_notice.setImageResource(R.mipmap.home_notice_white);
                        homeI.setStatusBar(bannerBgColorStr);
                    }

                }
            }
        });
        // Deferred with post to a later UI pass; the drag callback lets the app bar be dragged
        // directly at any time. The cast assumes the app bar's CoordinatorLayout behavior is an
        // AppBarLayout.Behavior.
        appbar_todaysale.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appbar_todaysale.getLayoutParams();

                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();

                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        });
        // Banner height follows the width left after side padding: a fixed fraction of that width
        // plus one spacing dimension. With a 1080px screen and 40px padding, 1040 times that
        // fraction gives about 512px before the spacing is added.
        int paddingMargin = (int) (BBCUtil.getDisplayWidth(activity) - activity.getResources().getDimension(R.dimen.homebanner_leftrightpadding));
        int height0 = (int) (0.4927536231884058 * paddingMargin + (activity.getResources().getDimension(R.dimen.view_toview_two)));
        LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height0);
        home_banner.setLayoutParams(layoutParams0);

        // Two-column staggered grid; the second argument 1 is the value StaggeredGridLayoutManager
        // uses for VERTICAL.
        rv_todaysale.setLayoutManager(new MyStaggeredGridLayoutManager(2, 1));
        rv_todaysale.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.d("appbar_todaysale", "滑动状态：" + newState);
                // Dragging shrinks and fades the return-money view at once, and going idle
                // schedules its restore one second later.
                if (rl_return_money.getVisibility() == View.VISIBLE) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        scrollIng();
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        handler.postDelayed(stopScrollRun, 1000);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each span array receives one position per column; findMin picks the topmost
                // first visible row, and that row's type decides how the session tab bar in
                // rl_limitime scrolls with the app bar.
                if(goodAdapter!=null){
                    StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    int[] first = new int[manager.getSpanCount()];
                    int fi = BBCUtil.findMin(manager.findFirstVisibleItemPositions(first));
                    //获取可完整显示的第一个item
                    int[] autoFirst = new int[manager.getSpanCount()];
                    int aFi = BBCUtil.findMin(manager.findFirstCompletelyVisibleItemPositions(autoFirst));
                    //获取最后一个
                    int[] last2 = new int[manager.getSpanCount()];
                    int last = BBCUtil.findMax(manager.findLastVisibleItemPositions(last2));
                    int itemViewType = goodAdapter.getItemViewType(fi);

                    int autoViewType = goodAdapter.getItemViewType(aFi);

                    // Over the hot-goods title the tab bar scrolls away but comes back on any
                    // downward scroll; inside hot goods it simply scrolls; over flash-sale rows
                    // (types 1 and 2) flags 0 pin it. Each branch writes the flags only when they
                    // differ, avoiding a layout pass on every scroll event.
                    if(itemViewType==4){//热门商品标题
                        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) rl_limitime.getLayoutParams();
                        if(layoutParams.getScrollFlags() !=(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS)){
                            LogUtil.d("0.0","在热门商品标题,tab设置为下拉置顶");
                            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                            rl_limitime.setLayoutParams(layoutParams);
                        }
                    }else if(itemViewType==5){//热门商品
                        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) rl_limitime.getLayoutParams();
                        if(layoutParams.getScrollFlags() !=AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL){
                            LogUtil.d("0.0","在热门商品区域 tab设置为滑动");
                            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                            rl_limitime.setLayoutParams(layoutParams);
                        }
                    }else if(itemViewType==2||itemViewType==1){//秒杀商品
                        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) rl_limitime.getLayoutParams();
                        if(layoutParams.getScrollFlags() !=0){
                            LogUtil.d("0.0","在秒杀商品区域 tab设置为置顶");
                            layoutParams.setScrollFlags(0);
                            rl_limitime.setLayoutParams(layoutParams);
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        initLoadMore();
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its view and HomeModel as its model class; that
        // model instance is what update later reads through ((HomePresenter) presenter).model.
        presenter = new HomePresenter(this, activity, HomeModel.class);
    }

    @Override
    public void initData() {
        if (BBCUtil.ifBillVip(activity)) {
            type = 1;
        } else {
            type = 0;
        }
        activity.showWaitDialog();
        refreshData();
    }

    private boolean isGoLoadMore;

    @OnClick(R.id.ll_search)
    public void goSearch() {
        Intent intent = new Intent(activity, SearchActivity.class);
        ActivityUtil.getInstance().start(activity, intent);
    }

    @OnClick(R.id.iv_notice)
    public void goNotice() {

        // Opening the message centre first clears the stored HOME_MESSAGE_DOT flag, so
        // setMessageDot hides the dot next time unless unread service messages remain; guests go
        // to login and the flag stays set.
        if (BBCUtil.isLogin(activity)) {
            SuDianApp.getInstance().getSpUtil();
            PreferencesUtil.putBoolean(getContext(), "HOME_MESSAGE_DOT", false);

            Intent mIntent = new Intent(activity, NewsCentralActivity.class);
            ActivityUtil.getInstance().start(activity, mIntent);
        } else {
            Intent mIntent = new Intent(activity, LoginActivity.class);
            ActivityUtil.getInstance().start(activity, mIntent);
        }
    }



    private boolean isBottomLoadMore;

    @Override
    public void update(Observable o, Object arg) {
        // Every model notification ends the pull-refresh animation, whichever request it reports.
        sw_todaysale.refreshComplete();
        if ("reqNewHomeData".equals(arg)) {
            refreshHome(((HomePresenter) presenter).model);

        } else if ("reqForIndex".equals(arg)) {
            if (BBCUtil.ifBillVip(activity)) {
                type = 1;
            } else {
                type = 0;
            }

            // If the shop-owner status differs from the one the theme adapter was built with,
            // cached responses are cleared and the whole page reloads; when homeThemeNewAdapter
            // was never created no reload happens here.
            if (homeThemeNewAdapter != null && homeThemeNewAdapter.getType() != type) {
                CacheUtil.clearOldVersionCache(SuDianApp.getInstance());
                refreshData();
            }
            // Tabs are rebuilt before the goods because loadGoodInfo reads the selected session
            // from homeTimeAdatper to give the adapter its activity id.
            loadTimeList();
            loadGoodInfo(((HomePresenter) presenter).model.getNowActivityGoods(),((HomePresenter) presenter).model.getActivityBanner());
            if(reloadHotGoods){
                reloadHotGoods = false;
                presenter.reqHotGoods(false);
            }
        } else if ("reqActivityGoods".equals(arg)) {
            loadGoodInfo(((HomePresenter) presenter).model.getNowActivityGoods(),((HomePresenter) presenter).model.getActivityBanner());
        } else if ("reqActivityGoodsFocus".equals(arg)) {
            ToastUtil.show(activity, "设置成功");
            // After a reminder is set, the currently selected session's goods are requested again
            // and the "reqActivityGoods" reply rebuilds the list.
            LimitTimeBean itemSelect = homeTimeAdatper.getItemSelect(homeTimeAdatper.getSelectPostition());
            presenter.reqActivityGoods(itemSelect.getId());
        } else if ("reqShareGoodInfo".equals(arg)) {
            shareBean = ((HomePresenter) presenter).model.getShareBean();

            if (shareBean != null) {
                shareBean.setProfit(profit);
                // Nothing is shown when the model returns no ShareBean.
                new CommonShareDialog(getActivity(), shareBean, type, false);
            }
        } else if("reqHotGoods".equals(arg)){
            // The field keeps the model's full hot-goods list while only the newly added batch is
            // appended; loadHotGoods compares the two sizes to choose between an insert
            // notification and a full refresh.
            hotGoodBeanList = ((HomeModel) (((HomePresenter) presenter).model)).getGoodBeanList();
           loadHotGoods(((HomeModel) (((HomePresenter) presenter).model)).getAddHotGoodList());
        }
    }

    public void refreshHome(HomeModel model) {

        // The hot search term is stored under "hotSearchKey" even when empty, but replaces the
        // search hint only when it has text.
        String hotSearchKey = model.getHotSearch();
        SuDianApp.getInstance().getSpUtil();
        PreferencesUtil.putString(activity, "hotSearchKey", hotSearchKey);
        if (!BBCUtil.isEmpty(hotSearchKey)) {
            tv_search.setText(hotSearchKey);
        }
        bannerTheme = model.getBannerTheme();
        navigation = model.getNavigation();
        navigationBelowTheme = model.getNavigationBelowThemeNew();
        navigationBelowTwoTheme = model.getNavigationBelowTwoTheme();

        // Any one of the four big-activity values turns big-activity mode on; only when all four
        // are empty is it switched off, and then banner colours drive the top area again.
        if (!(BBCUtil.isEmpty(model.getOneBgImgUrl()) && BBCUtil.isEmpty(model.getTwoBgImgUrl())
                && BBCUtil.isEmpty(model.getThreeBgColor()) && BBCUtil.isEmpty(model.getFourSizeColor()))) {//有其中一个不为空就创建
            homeBigActBean = new HomeBigActBean();
            homeBigActBean.setTopImgStr(model.getOneBgImgUrl());
            homeBigActBean.setBigImgStr(model.getTwoBgImgUrl());
            homeBigActBean.setBottomColorStr(model.getThreeBgColor());
            homeBigActBean.setFourSizeColor(model.getFourSizeColor());
        } else {
            homeBigActBean = null;
        }
        //主题轮播图
        if (bannerTheme != null && bannerTheme.size() > 0) {
            // The initial colours come from the first banner, and only when no big activity is set
            // and BBCUtil.isColorStr accepts its colour, so Color.parseColor is given only
            // accepted strings.
            ActivityBean bannerItem = bannerTheme.get(0);
            if (homeBigActBean == null && BBCUtil.isColorStr(bannerItem.getBgColor())) {
                bannerBgColorStr = bannerItem.getBgColor();
                homeI.setStatusBar(bannerBgColorStr);
                view_hometop_bg.setBackgroundColor(Color.parseColor(bannerBgColorStr));
            }
            home_banner.setVisibility(View.VISIBLE);
            ShareCardItem shareCardItem = new ShareCardItem();
            shareCardItem.setDataList(bannerTheme);
            home_banner.setCardData(shareCardItem);


            home_banner.setOnItemClickL(new ShareCardView.OnItemClickL() {
                @Override
                public void onItemClick(Object activityBean, int position) {
                    final ActivityBean bean = (ActivityBean) activityBean;

                    if (bean == null) return;
                    // Repeated taps on the same banner id within ButtonUtil's timing window are
                    // rejected with a toast.
                    if (ButtonUtil.isFastDoubleClick(bean.getId())) {
                        ToastUtil.show(activity, R.string.tip_btn_fast);
                        return;
                    }
                    // A banner without a link but with a positive id gets an in-app route from its
                    // id and title, saved back on the bean so later taps reuse it; id 57 with
                    // title "Sale" yields "app?gotype=4&id=57&title=Sale". The analytics event
                    // name carries the position, for example "banner_0_click".
                    if (BBCUtil.isEmpty(bean.getAdrUrl()) && bean.getId() > 0) {
                        String gotoStr = "app?gotype=4&id=" + bean.getId();
                        if (!BBCUtil.isEmpty(bean.getTitle())) {
                            gotoStr = gotoStr + "&title=" + bean.getTitle();
                        }
                        bean.setAdrUrl(gotoStr);
                    }

                    MobclickAgent.onEvent(activity, "banner_" + position + "_click", bean.getAdrUrl());
                    SDJumpUtil.goWhere(activity, bean.getAdrUrl());
                }
            });
            home_banner.setBannerScrollStateI(new ShareCardView.BannerScrollStateI() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    // State 1 marks a drag start and records the start page, state 2 ends the
                    // blending; pull to refresh is allowed only in state 0 while the app bar is
                    // fully expanded.
                    if (state == 1) {
                        isScrolling = true;
                        bannerPostion = home_banner.mViewPager.getCurrentItem();
                    } else if (state == 2) {
                        isScrolling = false;
                    }
                    sw_todaysale.setEnabled(state == 0 && percentage == 0f);
                }

                @Override
                public void changeView(int position) {
                    // Takes the given page's colour as the new base and records the position so
                    // the next blend starts from it; the status bar follows only while the top bar
                    // is transparent.
                    if (bannerTheme == null || bannerTheme.size() <= position) {
                        return;
                    }
                    ActivityBean bean = bannerTheme.get(position);
                    if (homeBigActBean == null && bean != null && BBCUtil.isColorStr(bean.getBgColor())) {
                        bannerBgColorStr = bean.getBgColor();
                        view_hometop_bg.setBackgroundColor(Color.parseColor(bannerBgColorStr));

                        if (isUserbannerBgColor) {
                            homeI.setStatusBar(bannerBgColorStr);
                        }
                    }
                    bannerPostion = position;

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Blending only runs between a drag start (state 1) and settling (state 2).
                    if (!isScrolling) {
                        return;
                    }
                    // When the reported position still equals the drag's start page the swipe
                    // counts as forward and the target is the next page; otherwise it is backward
                    // and the target is the reported page. With three banners, a forward swipe
                    // from page 2 gives target 3, which wraps to 0.
                    boolean reverse = false;
                    if (bannerPostion == position) {
                        reverse = false;
                    } else {//反向滑动
                        reverse = true;
                    }
                    int murPostion = reverse ? position : position + 1;
                    if (murPostion >= bannerTheme.size()) {
                        murPostion = 0;
                    }
                    if (murPostion < 0) {
                        murPostion = bannerTheme.size() - 1;
                    }
                    if (bannerTheme == null || bannerTheme.size() <= murPostion) {
                        return;
                    }
                    ActivityBean bean = bannerTheme.get(murPostion);
                    String bgColor = bean.getBgColor();
                    // The background is mixed from the base colour toward the target by
                    // positionOffset, and the status bar gets a matching blend through HomeI only
                    // while the top bar is transparent.
                    if (homeBigActBean == null && BBCUtil.isColorStr(bgColor)) {
                        view_hometop_bg.setBackgroundColor(BBCUtil.colorOffset(bannerBgColorStr, bgColor, positionOffset, reverse));
                        if (isUserbannerBgColor) {
                            homeI.scrollingBar(bgColor, positionOffset, reverse);
                        }
                    }


                }

            });
        } else {
            home_banner.setVisibility(View.GONE);
        }
        //首页导航
        if (navigation != null && navigation.size() > 0) {
            // Two rows laid out horizontally, so entries fill column by column and the grid
            // scrolls sideways; the indicator track appears only with more than ten entries.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
            rv_home_guide.setLayoutManager(gridLayoutManager);
            newHomeGuideAdapter = new NewHomeGuideAdapter(getActivity(), navigation);
            rv_home_guide.setAdapter(newHomeGuideAdapter);
            if (navigation.size()<=10) {
                rl_home_guide_indicator.setVisibility(View.GONE);
            } else {
                rl_home_guide_indicator.setVisibility(View.VISIBLE);
            }


            rv_home_guide.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Sideways scrolling keeps pull to refresh off until the grid is idle and the
                    // app bar fully expanded.
                    sw_todaysale.setEnabled(recyclerView.getScrollState() == 0 && percentage == 0f);
                    int extent = recyclerView.computeHorizontalScrollExtent();      //滚动条长度
                    int range = recyclerView.computeHorizontalScrollRange();        //水平内容长度
                    // With content 2000px wide, 1000px visible and 500px scrolled the share is
                    // 0.5; a 100px track and a 40px thumb then move the thumb 30px.
                    float offset = (float) recyclerView.computeHorizontalScrollOffset() / (float) (range - extent);   //内容滚动百分比
                    int distance = rl_home_guide_indicator.getWidth() - iv_home_guide_indicator.getWidth();//滑动距离
                    iv_home_guide_indicator.setTranslationX(distance * offset);//按照比例移动

                }
            });
        }

        //引导下主题
        if (navigationBelowTheme != null && navigationBelowTheme.size() > 0) {
            home_atheme.setVisibility(View.VISIBLE);
            homeAThemeAdapter = new HomeAThemeAdapter(activity, navigationBelowTheme);
            home_atheme.setAdapter(homeAThemeAdapter);
            // The list height is recomputed from its children right after the new adapter is set,
            // which is why this call follows setAdapter.
            BBCUtil.setListViewHeightBasedOnChildren(home_atheme);
        } else {
            home_atheme.setVisibility(View.GONE);
        }

        //第二个专题
        if (navigationBelowTwoTheme != null && navigationBelowTwoTheme.size() > 0) {
            tv_theme_title.setVisibility(View.VISIBLE);
            ll_home_theme.setVisibility(View.VISIBLE);
            // The adapter stores type, which update later compares with the current user type to
            // detect a change in shop-owner status.
            homeThemeNewAdapter = new HomeThemeNewAdapter(activity, navigationBelowTwoTheme,type);
            home_theme.setAdapter(homeThemeNewAdapter);
            BBCUtil.setListViewHeightBasedOnChildren(home_theme);
        } else {
            ll_home_theme.setVisibility(View.GONE);
        }
        //设置超大专题banner
        if (homeBigActBean != null) {
            // Each big-activity image is shown only when its URL is present; the centre image also
            // makes the icon row and guide area transparent so it shows behind them.
            if (!BBCUtil.isEmpty(homeBigActBean.getTopImgStr())) {
                iv_top_bigact.setVisibility(View.VISIBLE);
                ImageLoadUtils.doLoadImageUrl(iv_top_bigact, homeBigActBean.getTopImgStr());
            }

            if (!BBCUtil.isEmpty(homeBigActBean.getBigImgStr())) {
                iv_center_bigact.setVisibility(View.VISIBLE);
                ImageLoadUtils.doLoadImageUrl(iv_center_bigact, homeBigActBean.getBigImgStr());
                rl_topicon.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
                ll_home_guide.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
            }

            if (newHomeGuideAdapter != null && !BBCUtil.isEmpty(homeBigActBean.getFourSizeColor()))
                newHomeGuideAdapter.setTitleColor(homeBigActBean.getFourSizeColor());

            //处理背景
            if (BBCUtil.isColorStr(homeBigActBean.getBottomColorStr())) {
                // The bottom colour is applied to both the header background and the first theme
                // list.
                view_hometop_bg.setBackgroundColor(Color.parseColor(homeBigActBean.getBottomColorStr()));
                home_atheme.setBackgroundColor(Color.parseColor(homeBigActBean.getBottomColorStr()));
            }

        }
        // The floating return-money view is hidden on every home refresh, which also keeps the
        // scroll handlers that shrink and restore it from acting.
        rl_return_money.setVisibility(View.GONE);

        LogUtil.i("devtrace", "end=" + System.currentTimeMillis());
    }


    /**
     * 加载时间列表
     */
    public void loadTimeList() {
        // Slots come from the last reqForIndex reply; the tab adapter is created once, receiving
        // the fragment's handler, and reused on later replies.
        List<LimitTimeBean> limitTimeBeanList = ((HomeModel) (((HomePresenter) presenter).model)).getActivityList();
        if (limitTimeBeanList != null && limitTimeBeanList.size() > 0) {
            if (homeTimeAdatper == null) {
                homeTimeAdatper = new HomeTimeAdatper(activity, tb_limittime, handler);
            }
            homeTimeAdatper.creatTimeTab(limitTimeBeanList);
            homeTimeAdatper.refreshTimeTab();
//选中当前的tab
            for (int i = 0; i < limitTimeBeanList.size(); i++) {
                if (limitTimeBeanList.get(i).getFlag() == 1) {
                    homeTimeAdatper.setSelectPostition(i);
                    selectLimitTimeItem(i, false);
                }
            }
            empty_view.setVisibility(View.GONE);
        }else{
            // With no slots the tab strip is rebuilt from the empty or null list and the empty
            // view is shown.
            if (homeTimeAdatper != null) {
                homeTimeAdatper.creatTimeTab(limitTimeBeanList);
            }
            empty_view.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Rebuilds the flash-sale part of the shared row list for the selected session: an optional
     * banner row, one row per remaining good, then the hot goods again. A null activityGoods
     * leaves the list cleared without notifying the adapter.
     */
    public void loadGoodInfo(ActivityGoods activityGoods,GoodBannerImgBean bannerImgBean) {
        // Records when this list was built, which the time receiver uses to notice the sale start
        // passing and a change of day.
        currentTime = SuDianApp.NOW_TIME;
        // The list is cleared in place rather than replaced, so it stays the same object handed to
        // TodaySaleNewAdapter and notifyDataSetChanged shows the new rows.
        if (limitSaleModelList == null) {
            limitSaleModelList = new ArrayList<>();
        }else{
            limitSaleModelList.clear();
        }
        if (activityGoods != null) {
            List<GoodBean> bannerGoods = activityGoods.getBannerGoods();
            List<GoodBean> notBannerGoods = activityGoods.getNotBannerGoods();
            // The banner row needs an image URL; its goods come from bannerGoods, which may be
            // null.
            if (bannerImgBean!=null && !BBCUtil.isEmpty(bannerImgBean.getBannerImgUrl())){
                LimitSaleModel limitSaleModel = new LimitSaleModel();
                BannerGoodBean bannerGoodBean = new BannerGoodBean();
                bannerGoodBean.setGoodBeanList(bannerGoods);
                bannerGoodBean.setBannerImgUrl(bannerImgBean.getBannerImgUrl());
                limitSaleModel.setBannerGoodBean(bannerGoodBean);
                limitSaleModel.setType(1);
                limitSaleModelList.add(limitSaleModel);
            }
            if (notBannerGoods != null) {
                for (int i = 0; i < notBannerGoods.size(); i++) {
                    LimitSaleModel limitSaleModel = new LimitSaleModel();
                    limitSaleModel.setGood(notBannerGoods.get(i));
                    limitSaleModel.setType(2);
                    limitSaleModelList.add(limitSaleModel);
                }
            }
            // Without a time adapter or a selected session, the existing adapter is only told of
            // the rebuilt list, and the hot goods are appended again.
            if (homeTimeAdatper == null) {
                restoreHotRows();
                return;
            }
            LimitTimeBean itemSelect = homeTimeAdatper.getItemSelect(homeTimeAdatper.getSelectPostition());
            if(itemSelect == null){
                restoreHotRows();
                return;
            }

            // The adapter takes the selected session's id and the tab index passed to
            // setMobclickAgent; later rebuilds only update those values and refresh.
            if (goodAdapter == null) {
                goodAdapter = new TodaySaleNewAdapter(activity, limitSaleModelList, type, itemSelect.getId(), presenter,handler);
                goodAdapter.setMobclickAgent(homeTimeAdatper.getSelectPostition());
                rv_todaysale.setAdapter(goodAdapter);
            } else {
                goodAdapter.setType(type);
                goodAdapter.setActivityId(itemSelect.getId());
                goodAdapter.setMobclickAgent(homeTimeAdatper.getSelectPostition());
                goodAdapter.notifyDataSetChanged();
            }
            // The title flag is reset because clearing the list removed the old title row, so the
            // title and all loaded hot goods are appended again.
            if(hotGoodBeanList!=null && hotGoodBeanList.size()>0){
                isAddHotTitle=false;
                loadHotGoods( hotGoodBeanList);
            }
        }

    }

    /**
     * Used when no session is selected: re-appending hot goods also notifies the adapter,
     * otherwise a plain refresh shows the rebuilt list, and without an adapter nothing is drawn.
     */
    private void restoreHotRows() {
        if (hotGoodBeanList != null && hotGoodBeanList.size() > 0) {
            isAddHotTitle = false;
            loadHotGoods(hotGoodBeanList);
        } else if (goodAdapter != null) {
            goodAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载热门商品
     * @param hotGoodBeanList
     */
    private void loadHotGoods(List<GoodBean> hotGoodBeanList){
        // Appends one batch of hot goods, preceded by the title row the first time after a
        // rebuild. With 7 flash-sale rows and no title yet, the title lands at index 7,
        // scrllPosition becomes 8 and ten goods fill 8 to 17.
        if(hotGoodBeanList!=null && hotGoodBeanList.size()>0){
            if (limitSaleModelList == null) {
                limitSaleModelList = new ArrayList<>();
            }
            int oldSize = limitSaleModelList.size();
            int scrllPosition = 0;
            if(!isAddHotTitle){
                isAddHotTitle = true;
                LimitSaleModel limitSaleModel = new LimitSaleModel();
                limitSaleModel.setType(4);
                limitSaleModelList.add(limitSaleModel);
               scrllPosition = limitSaleModelList.size();
            }
            if (hotGoodBeanList != null) {
                for (int i = 0; i < hotGoodBeanList.size(); i++) {
                    LimitSaleModel limitSaleModel = new LimitSaleModel();
                    limitSaleModel.setGood(hotGoodBeanList.get(i));
                    limitSaleModel.setType(5);
                    limitSaleModelList.add(limitSaleModel);
                }
            }
            // Created here when no session has set one up, with an empty activity id.
            if (goodAdapter == null) {
                goodAdapter = new TodaySaleNewAdapter(activity, limitSaleModelList, type, "", presenter,handler);
                rv_todaysale.setAdapter(goodAdapter);
            } else {
                goodAdapter.setType(type);
                // A batch whose size differs from the full list in the field is a new page, so
                // only the appended range is announced; equal sizes mean everything was re-added
                // and the whole list refreshes. With 20 old rows and 10 new ones, rows 20 to 29
                // are inserted.
                if(hotGoodBeanList.size()!= this.hotGoodBeanList.size()){
                    goodAdapter.notifyItemRangeInserted(oldSize, limitSaleModelList.size() - oldSize);
                }else {
                    goodAdapter.notifyDataSetChanged();
                }
            }
            // Only a pass that added the title reports how many rows precede the hot goods.
            if(scrllPosition>0){
                goodAdapter.setBeforeItemCount(scrllPosition);
            }

            empty_view.setVisibility(View.GONE);
        }

    }


    @OnClick(R.id.ll_return_money)
    public void goBalance() {
    }


    /**
     * AppBar 滑动比例
     */
    private float percentage;

    /**
     * 回到顶部
     */
    @OnClick(R.id.iv_back_to_top)
    public void goTop() {
        // In flash-sale mode the list jumps to its first row and, if the app bar has moved, its
        // offset becomes minus the tab bar's top so the session tabs reach the top; in back-to-top
        // mode the app bar is fully expanded and the button hidden. Either way the tab bar is
        // pinned again afterwards.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                appbar_todaysale.getLayoutParams();
        CoordinatorLayout.Behavior behaviord = params
                .getBehavior();

        if(!backTop){
            rv_todaysale.scrollToPosition(0);
            if (behaviord instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) behaviord;
                if (behavior.getTopAndBottomOffset() != 0) {
                    behavior.setTopAndBottomOffset(-rl_limitime.getTop());
                }
            }
        }else{


            rv_todaysale.scrollToPosition(0);
            if (behaviord instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) behaviord;
                if (behavior.getTopAndBottomOffset() != 0) {
                    behavior.setTopAndBottomOffset(0);
                }
            }
            ivBackTop.setVisibility(View.GONE);
        }
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) rl_limitime.getLayoutParams();
        if(layoutParams.getScrollFlags() !=0){
            LogUtil.d("0.0","重置秒杀场tab置顶状态");
            layoutParams.setScrollFlags(0);
            rl_limitime.setLayoutParams(layoutParams);
        }
    }


    //计时广播
    private BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        // Runs on each "SD_TIME_TASK" local broadcast; without the presenter's session list or the
        // tab adapter it returns, and with a selected index outside the list it skips the session
        // checks.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (presenter == null || ((HomeModel) (((HomePresenter) presenter).model)).getActivityList() == null ||
                    homeTimeAdatper == null) {
                return;
            }

            if (((HomeModel) (((HomePresenter) presenter).model)).getActivityList().size() > homeTimeAdatper.getSelectPostition()) {
                final LimitTimeBean limitTimeBean = ((HomeModel) (((HomePresenter) presenter).model)).getActivityList().get(homeTimeAdatper.getSelectPostition());
                if (limitTimeBean != null) {

                    if (goodAdapter != null) {
                        // NOW_TIME is in seconds, as it is multiplied by 1000 for Date. The start
                        // reminder is on while the sale has not started and starts within five
                        // minutes: now 1000 and start 1200 give 1000 + 300 = 1300 ≥ 1200, so it
                        // shows; the adapter is refreshed only when the flag flips.
                        if (SuDianApp.NOW_TIME > 0 && limitTimeBean.getStartTime() > SuDianApp.NOW_TIME
                                && DateUtil.addMinutes(new Date(SuDianApp.NOW_TIME * 1000), 5).getTime() / 1000 >= limitTimeBean.getStartTime()) {//判断是否显示开抢提醒(离开抢5分中内显示)

                            if(!goodAdapter.isBegin()){
                                goodAdapter.setBegin(true);
                                goodAdapter.notifyDataSetChanged();
                            }

                        } else {
                            if(goodAdapter.isBegin()){
                                goodAdapter.setBegin(false);
                                goodAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    //开售5秒后重新刷新列表
                    if (currentTime < limitTimeBean.getStartTime() + 5 && SuDianApp.NOW_TIME >= limitTimeBean.getStartTime() + 5) {

                        presenter.reqForIndex();
                    }
                }


            }

            // A positive DateUtil.getQuot between build time and now also triggers reqForIndex;
            // both times must be set, so nothing happens before the first list or while NOW_TIME
            // is 0.
            if (currentTime > 0 && SuDianApp.NOW_TIME > 0
                    && DateUtil.getQuot(new Date(currentTime * 1000), new Date(SuDianApp.NOW_TIME * 1000)) > 0
                    ) {//跨天时重新加载
                presenter.reqForIndex();
            }
        }
    };

    /**
     * 选中某时间按钮
     * @param loadData 是否需要加载数据
     */
    public void selectLimitTimeItem(int i, boolean loadData) {

        // With loadData true the chosen slot's goods are requested under a wait dialog and the
        // "reqActivityGoods" reply rebuilds the list; a null slot or missing tab adapter does
        // nothing.
        if (loadData && homeTimeAdatper != null) {
            LimitTimeBean limitTimeBean = homeTimeAdatper.getItemSelect(i);
            if(limitTimeBean !=null){
                activity.showWaitDialog();
                presenter.reqActivityGoods(limitTimeBean.getId());
            }
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message codes: 10 carries "profit" and "goodsId" in its data bundle for a share
            // request, 1 switches to the session index in arg1, 11 asks for more hot goods while
            // the presenter's haveMore is set.
            switch (msg.what) {
                case 10://分享回调
                    Bundle data = msg.getData();
                    // The profit is held until the share info arrives; "4" is passed as-is to
                    // reqShareInfo.
                    profit = data.getDouble("profit");
                    activity.showWaitDialog();
                    presenter.reqShareInfo(data.get("goodsId").toString(), "4");
                    break;
                case 1:
                    //切换抢购场次
                    if(isOpenBottomLoadMore && layout_bottom_loading!=null){
                        layout_bottom_loading.setVisibility(View.GONE);
                    }
                    goTopType(true);
                    int position = msg.arg1;
                    selectLimitTimeItem(position, true);
                    break;
                case 11:
                    if(((HomePresenter) presenter).haveMore){
                        presenter.reqHotGoods(true);
                    }
                    break;
                default:break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 直接跳转到下一场抢购
     */
    public void goNextLimit() {
        // Needs homeTimeAdatper, so loadTimeList must already have run with slots; the next index
        // is selected first and message 1 then loads it.
        int count = homeTimeAdatper.getSelectPostition() + 1;
        homeTimeAdatper.setSelectPostition(count);
        if (handler != null) {
            Message message = new Message();
            message.what = 1;
            message.arg1 = count;
            handler.sendMessage(message);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //取消注册
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(timeReceiver);
        if (home_banner != null) {
            home_banner.stopTimer();
        }
    }

    /**
     * 上拉加载更多
     */
    public void initLoadMore() {

        pr_refreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoading() {
                // Load-more only updates the footer hint and ends the gesture; no goods are
                // requested here. The updates are posted to run after the current callback.
                if (((HomePresenter) presenter).haveMore) {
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
                        public void run() {//已经到底了
                            tv_bottom_tip.setText("别拉了，已经到底咯");
                            iv_bottom_tip.setVisibility(View.GONE);
                            pr_refreshLayout.loadMoreComplete();

                        }
                    });

                }
            }
        });
    }

    public void addFootLoading(int bootomState) {
        if(goodAdapter==null){
            return;
        }
        // The last row's type is checked so at most one footer (type 3) sits at the end of the
        // list.
        int itemViewType = goodAdapter.getItemViewType(goodAdapter.getItemCount() - 1);
        if (itemViewType != 3) {//底部加载项
            LimitSaleModel footModel = new LimitSaleModel();
            footModel.setType(3);
            footModel.setBootomState(bootomState);
            limitSaleModelList.add(footModel);
            goodAdapter.notifyDataSetChanged();
        }

    }

    public void removeFootLoading() {
        if(goodAdapter==null){
            return;
        }
        // The footer is removed only when it is the last row, so a second call finds none and does
        // nothing.
        int itemViewType = goodAdapter.getItemViewType(goodAdapter.getItemCount() - 1);
        if (itemViewType == 3) {
            limitSaleModelList.remove(goodAdapter.getItemCount() - 1);
            goodAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示优惠券按钮
     */
    public void showGiftRound(final ADBean adBean) {
        // A null ad hides the coupon button; otherwise its image loads as a circle and a tap
        // follows the ad link through SDJumpUtil.
        if (adBean != null) {
            ImageLoadUtils.doLoadCircleImageUrl(iv_coupon_gift, adBean.getImgUrl());
            iv_coupon_gift.setVisibility(View.VISIBLE);
            iv_coupon_gift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SDJumpUtil.goWhere(activity, adBean.getLinkUrl());
                }
            });
        } else {
            iv_coupon_gift.setVisibility(View.GONE);
        }

    }

    /**
     * 设置首页消息数量
     */
    public void setMessageDot() {
        if (tvNoticeDot == null) return;
        SuDianApp.getInstance().getSpUtil();
        boolean messageDot = PreferencesUtil.getBoolean(getContext(), "HOME_MESSAGE_DOT", false);
        // The dot shows for the stored local flag or, for logged-in users, any Unicorn unread
        // count; guests contribute no unread count.
        int unreadCount = BBCUtil.isLogin(activity) ? Unicorn.getUnreadCount() : 0;
        if (messageDot || unreadCount > 0) {
            tvNoticeDot.setVisibility(View.VISIBLE);
        } else {
            tvNoticeDot.setVisibility(View.GONE);
        }
    }

    /**
     * Last app bar offset seen by the offset listener, kept so repeated callbacks at the same
     * offset do not restart the shrink.
     */
    private int scrollVertical;

    //滚动中
    private void scrollIng() {
        // Pushes the return-money view partly past the right edge with a negative 30dp end margin
        // and halves its opacity: drawable alpha 128 of 255 and the same red text at half alpha.
        // The pending restore is cancelled so it cannot fire mid-scroll.
        LogUtil.i("appbar_todaysale", "scrollIng");
        rl_return_money.requestLayout();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_return_money.getLayoutParams();
        layoutParams.setMargins(0, 0,
                -(int) getResources().getDimension(R.dimen.design_30dp),
                (int) getResources().getDimension(R.dimen.height_84dp));
        handler.removeCallbacks(stopScrollRun);
        tv_return_money.setTextColor(Color.parseColor("#80FB462F"));
        tv_return_money_yuan.setTextColor(Color.parseColor("#80FB462F"));
        iv_return_money.getDrawable().setAlpha(128);
    }

    //滚动结束
    public void scrollStop() {
        // Restores a 10dp end margin, opaque text colours and full drawable alpha; runs from
        // stopScrollRun one second after scrolling stops.
        LogUtil.i("appbar_todaysale", "scrollStop");
        rl_return_money.requestLayout();
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) rl_return_money.getLayoutParams();
        layoutParams1.setMargins(0, 0,
                (int) getResources().getDimension(R.dimen.design_10dp),
                (int) getResources().getDimension(R.dimen.height_84dp));
        tv_return_money.setTextColor(Color.parseColor("#FB462F"));
        tv_return_money_yuan.setTextColor(Color.parseColor("#FB462F"));
        iv_return_money.getDrawable().setAlpha(255);
    }

    //滚动结束监听
    private Runnable stopScrollRun = new Runnable() {
        // Posted with a one-second delay by both scroll listeners and cancelled by scrollIng
        // whenever movement resumes.
        @Override
        public void run() {
            scrollStop();
        }
    };

    /**
     * 设置banner位置
     */
    public void setBannerPostion(int postion) {
        // These banner helpers act only when the banner is visible and has data, so calls before
        // refreshHome or with an empty banner list do nothing.
        if (home_banner != null && home_banner.getVisibility() == View.VISIBLE && bannerTheme != null && bannerTheme.size() > 0) {
            home_banner.setPositon(postion);
        }
    }

    public void stopBannerTime() {
        if (home_banner != null && home_banner.getVisibility() == View.VISIBLE && bannerTheme != null && bannerTheme.size() > 0) {
            home_banner.stopTimer();
        }
    }

    public void startBannerTime() {
        if (home_banner != null && home_banner.getVisibility() == View.VISIBLE && bannerTheme != null && bannerTheme.size() > 0) {
            home_banner.startTimer();
        }


    }
    /**
     * isTop true only resets the list to its first row; false also expands the app bar fully. Both
     * hide the back-to-top button, which the app bar listener may show again on the next offset
     * change.
     */
    public void goTopType(boolean isTop){
        if (!isTop) {
            rv_todaysale.scrollToPosition(0);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                    appbar_todaysale.getLayoutParams();
            CoordinatorLayout.Behavior behaviord = params.getBehavior();
            if (behaviord instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) behaviord;
                if (behavior.getTopAndBottomOffset() != 0) {
                    behavior.setTopAndBottomOffset(0);
                }
            }

        } else {
            rv_todaysale.scrollToPosition(0);
        }

        ivBackTop.setVisibility(View.GONE);
    }

    /**
     * Starts a full reload: hot goods are cleared and flagged for reload, the title row may be
     * added again, and the user type is re-read before both presenter requests. It runs both from
     * initData and from the pull-refresh background task.
     */
    public void refreshData() {
        reloadHotGoods = true;
        isAddHotTitle = false;
        if(hotGoodBeanList!=null) {
            hotGoodBeanList.clear();
        }
        if (BBCUtil.ifBillVip(activity)) {
            type = 1;
        } else {
            type = 0;
        }
        if (presenter != null) {
            presenter.reqForIndex();
            presenter.reqNewHomeData();
        }
    }
    /**
     * Builds five sample theme entries alternating two background colours, each with four
     * identical 100 by 100 detail items pointing to one fixed image; no request is made.
     */
    public List<ActivityNewBean> getHomeThemeNewList() {
        List<ActivityNewBean> homeThemeNewBeanList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ActivityNewBean bean = new ActivityNewBean();
            if (i % 2 == 0) {
                bean.setBgColor("#213456");
            } else {
                bean.setBgColor("#998654");
            }
            List<ActivityitemitemBean> list = new ArrayList<>();
            for (int j = 0; j < 4; j++) {
                ActivityitemitemBean itemBean = new ActivityitemitemBean();
                itemBean.setAdrUrl("https://images.example/bannerImg/4562112666847184.jpg");
                itemBean.setImgUrl("https://images.example/bannerImg/4562112666847184.jpg");
                itemBean.setHeight(100f);
                itemBean.setWidth(100f);
                itemBean.setThemeId(257202630019216L);
                list.add(itemBean);
            }
            bean.setDetailList(list);
            homeThemeNewBeanList.add(bean);

        }
        return homeThemeNewBeanList;
    }

}
