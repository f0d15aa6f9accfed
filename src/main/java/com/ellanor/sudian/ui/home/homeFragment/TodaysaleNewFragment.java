/*
 * Builds a home sale screen with five parts: a banner carousel, five navigation buttons, a theme
 * list in rows of three, a tab strip of time-limited sales, and a RecyclerView of goods for the
 * selected tab. initData renders any lists passed in the arguments and then calls reloadData,
 * which asks the presenter for home data and the index. Each presenter answer comes back through
 * update(), keyed by the request name, and either refills the header views or rebuilds
 * limitSaleModelList and the goods adapter. Scrolling to the end of the goods appends a footer row
 * of view type 3; releasing it moves to the next tab through handler, which requests that tab's
 * goods. A local broadcast receiver compares SuDianApp.NOW_TIME with the selected tab's start
 * time, then toggles the adapter's begin flag or requests the index again.
 */
package com.ellanor.sudian.ui.home.homeFragment;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.DateUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.adapter.HomeThemeAdapter;
import com.ellanor.sudian.adapter.HomeTimeAdatper;
import com.ellanor.sudian.adapter.TodaySaleNewAdapter;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.model.api.ActivityGoods;
import com.ellanor.sudian.model.api.BannerGoodBean;
import com.ellanor.sudian.model.api.GoodBannerImgBean;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.LimitTimeBean;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.local.HomeThemeAdapterModel;
import com.ellanor.sudian.model.local.LimitSaleModel;
import com.ellanor.sudian.model.local.TodaySaleModel;
import com.ellanor.sudian.presenter.TodaySalePresenter;
import com.ellanor.sudian.ui.brand.ClassifyActivity;
import com.ellanor.sudian.ui.country.CountryListActivity;
import com.ellanor.sudian.ui.widget.MyListView;
import com.ellanor.sudian.ui.widget.banner.ShareCardItem;
import com.ellanor.sudian.ui.widget.banner.ShareCardView;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;

/**
 * Fragment driven by TodaySalePresenter; the overridden initView, initPresenter, initData,
 * getLayoutId and update are the hooks its base class calls.
 */
@Deprecated
public class TodaysaleNewFragment extends BaseLangFragment<TodaySalePresenter> {

    @BindView(R.id.home_banner)
    ShareCardView home_banner;

    @BindView(R.id.tv_home_btn1)
    TextView tvHomeBtn1;

    @BindView(R.id.tv_home_btn2)
    TextView tvHomeBtn2;

    @BindView(R.id.tv_home_btn3)
    TextView tvHomeBtn3;

    @BindView(R.id.tv_home_btn4)
    TextView tvHomeBtn4;

    @BindView(R.id.tv_home_btn5)
    TextView tvHomeBtn5;

    @BindView(R.id.iv_home_btn1)
    ImageView ivHomeBtn1;

    @BindView(R.id.iv_home_btn2)
    ImageView ivHomeBtn2;

    @BindView(R.id.iv_home_btn3)
    ImageView ivHomeBtn3;

    @BindView(R.id.iv_home_btn4)
    ImageView ivHomeBtn4;

    @BindView(R.id.iv_home_btn5)
    ImageView ivHomeBtn5;

    @BindView(R.id.ll_home_btn1)
    LinearLayout llHomeBtn1;

    @BindView(R.id.ll_home_btn2)
    LinearLayout llHomeBtn2;

    @BindView(R.id.ll_home_btn3)
    LinearLayout llHomeBtn3;

    @BindView(R.id.ll_home_btn4)
    LinearLayout llHomeBtn4;

    @BindView(R.id.ll_home_btn5)
    LinearLayout llHomeBtn5;

    @BindView(R.id.home_theme)
    MyListView home_theme;

    @BindView(R.id.iv_back_to_top)
    ImageView ivBackTop;

    @BindView(R.id.ll_home_guide)
    LinearLayout llHomeGuide;

    @BindView(R.id.appbar_todaysale)
    AppBarLayout appbar_todaysale;

    @BindView(R.id.tb_limittime)
    TabLayout tb_limittime;
    @BindView(R.id.rv_todaysale)
    RecyclerView rv_todaysale;

    @BindView(R.id.sw_todaysale)
    RefreshLayout sw_todaysale;


    /**
     * Created once, in loadTimeList, and holds the tab strip and the selected tab position; footer
     * handling, goods loading and the receiver all return early while it is null.
     */
    private HomeTimeAdatper homeTimeAdatper;
    /**
     * Created on the first loadGoodInfo over limitSaleModelList and kept afterwards, so the list
     * must be changed in place, never replaced, for the adapter to see new rows.
     */
    private TodaySaleNewAdapter goodAdapter;



    /**
     * Set in onScrolled when the footer is fully visible in state 0; read and cleared when
     * scrolling next goes idle, which then calls goNextLimit.
     */
    private boolean isGoLoadMore;
    /**
     * Holds the direction of the last onScrolled call: dy >= 0 gives true. The delayed footer
     * runnables check it again, so reversing the scroll within 100 ms stops the footer from being
     * added.
     */
    private boolean isBottomLoadMore;//向上滑动会显示
    /**
     * The three header lists come first from the fragment arguments, then from the reqHomeData
     * response; refreshData renders whatever they hold.
     */
    private List<ActivityBean> bannerTheme;
    private List<ActivityBean> navigation;
    private List<ActivityBean> navigationBelowTheme;
    /**
     * Spins the refresh header's icon from 0 to 360 degrees; started on pull-to-refresh and
     * stopped 3 s after the next presenter update.
     */
    private ObjectAnimator animator;
    /**
     * Fraction of the app bar that is collapsed, from 0 when expanded to 1 when collapsed;
     * pull-to-refresh is enabled only at exactly 0.
     */
    private float percentage;

    /**
     * 1 when BBCUtil.ifBillVip is true, otherwise 0; reset on every reload and index response,
     * then passed to the goods adapter and the share dialog.
     */
    private int type = 0;

    /**
     * Gates the footer load-more checks in the scroll listener and the hiding of
     * layout_bottom_loading in handler.
     */
    private boolean isOpenBottomLoadMore = true;
    /**
     * Rows of the goods list, told apart by type: 1 is the banner row, 2 is one good, 3 is the
     * footer. Its last entry decides all footer logic.
     */
    private List<LimitSaleModel> limitSaleModelList;

    @BindView(R.id.layout_bottom_loading)
    RelativeLayout layout_bottom_loading;

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroyView, so the time checks run only while the
        // view exists.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(timeReceiver, new IntentFilter("SD_TIME_TASK"));
        // Inflated without a parent because the view is handed to the refresh layout as its
        // header.
        View loadView = LayoutInflater.from(activity).inflate(R.layout.include_loading, null);
        View rotaView=loadView.findViewById(R.id.iv_loading_top);
        animator=ObjectAnimator.ofFloat(rotaView,"rotation",0f,360f);
        sw_todaysale.setRefreshHeader(loadView);
        if (sw_todaysale != null) {
            sw_todaysale.setRefreshListener(new RefreshLayout.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    // The animation starts here; update() stops it after the reload's response
                    // arrives.
                    sw_todaysale.startAnim(animator);
                    reloadData();
                }
            });
        }

        appbar_todaysale.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // Example: with totalScrollRange 300 and verticalOffset -150, percentage is 0.5
                // and refresh is turned off until the bar is fully expanded again.
                percentage = (float) Math.abs(verticalOffset) / (float) totalScrollRange;
                if (percentage == 0) {
                    sw_todaysale.setEnabled(true);
                } else {
                    sw_todaysale.setEnabled(false);
                }
            }
        });

        // Banner width is the display width minus the horizontal padding dimension; the height is
        // that width times 0.4533… plus two margin dimensions. For imgWidth 1000 px the image part
        // is 453 px, before the margins are added.
        int imgWidth = (int) (BBCUtil.getDisplayWidth(activity)
                - activity.getResources().getDimension(R.dimen.homebanner_leftrightpadding));
        int heightSize =(int)(imgWidth
                * 0.4533333333333333
                + activity.getResources().getDimension(R.dimen.fab_margin)
                + activity.getResources().getDimension(R.dimen.view_toview_two));
        LinearLayout.LayoutParams layoutParamsDivide = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                heightSize);
        home_banner.setLayoutParams(layoutParamsDivide);
        // goTopType and both scroll callbacks cast the layout manager to LinearLayoutManager, so
        // it must stay one.
        rv_todaysale.setLayoutManager(new LinearLayoutManager(activity));

        rv_todaysale.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager linearLayoutManager=(LinearLayoutManager)recyclerView.getLayoutManager();
                // The first visible position drives the back-to-top button; the last completely
                // visible position decides whether the list end has been reached.
                int startIndex=linearLayoutManager.findFirstVisibleItemPosition();
                int lastIndex=linearLayoutManager.findLastCompletelyVisibleItemPosition();
                // Back-to-top appears once the first visible row is at position 5 or later.
                if (startIndex>=5) {
                    ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    ivBackTop.setVisibility(View.GONE);
                }
                if (isOpenBottomLoadMore && homeTimeAdatper != null
                        && goodAdapter != null) {
                    // The footer is added only when the last row is fully visible, the last scroll
                    // moved forward, and the user is starting a new drag. Footer state 0 means a
                    // later tab exists; state 2 means the selected tab is the last. Example with 4
                    // tabs: selected 1 gives 1 < 3 and state 0, while selected 3 gives state 2.
                    if (isBottomLoadMore
                            && goodAdapter.getItemCount() - 1 == lastIndex
                            && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (homeTimeAdatper.getSelectPostition()
                                < homeTimeAdatper.getItemCount() - 1) {
                            //要继续加载
                            tb_limittime.postDelayed(new Runnable() {
                                public void run() {
                                    if (!isBottomLoadMore) {
                                        return;
                                    }
                                    layout_bottom_loading.setVisibility(View.GONE);
                                    addFootLoading(0);
                                }
                            }, 100);
                        } else {
                            tb_limittime.postDelayed(new Runnable() {
                                public void run() {
                                    if (!isBottomLoadMore) {
                                        return;
                                    }
                                    layout_bottom_loading.setVisibility(View.GONE);
                                    addFootLoading(2);
                                }
                            }, 100);
                        }
                    }
                }
                // On every idle state, the pending next-tab switch runs first and then any footer
                // is removed; the footer never outlives a scroll gesture.
                if (newState==RecyclerView.SCROLL_STATE_IDLE){

                    if (isGoLoadMore){
                        isGoLoadMore=false;
                        goNextLimit();
                    }
                    removeFootLoading();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dX, int dy) {
                // A dy of 0 counts as forward, so a layout pass that reports no movement still
                // allows the footer.
                if (dy>=0){
                    isBottomLoadMore=true;
                }else {
                    isBottomLoadMore=false;
                }


                // View type 3 at the end means a footer is showing. Only state 0 is armed here: it
                // moves to 1, so later scroll events skip it, and the move to the next tab waits
                // for the idle state. State 2, on the last tab, never triggers.
                if (goodAdapter != null && goodAdapter.getItemViewType(goodAdapter.getItemCount() - 1) == 3) {
                    LinearLayoutManager linearLayoutManager=(LinearLayoutManager)recyclerView.getLayoutManager();
                    int lastIndex=linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    if (goodAdapter.getItemCount()-1==lastIndex){
                        LimitSaleModel limitSaleModel= goodAdapter.getItem(goodAdapter.getItemCount()-1);
                        if (limitSaleModel.getBootomState()==0) {
                            limitSaleModel.setBootomState(1);
                            goodAdapter.notifyDataSetChanged();
                            isGoLoadMore = true;
                            // The wait dialog covers the gap until the next tab's goods arrive.
                            activity.showWaitDialog();
                        }
                    }
                }
                super.onScrolled(recyclerView, dX, dy);
            }
        });


    }

    @Override
    public void initPresenter() {
        // The presenter is given TodaySaleModel.class, and the code casts presenter.model to
        // TodaySaleModel where it needs that model's getters.
        presenter = new TodaySalePresenter(this, activity, TodaySaleModel.class);
    }

    @Override
    public void initData() {
        // Lists from the arguments render the header at once; reloadData runs either way, so fresh
        // data replaces them when the response arrives.
        Bundle bundle=getArguments();
        if (bundle!=null){
            bannerTheme= (List<ActivityBean>) bundle.getSerializable("bannerTheme");
            navigation= (List<ActivityBean>) bundle.getSerializable("navigation");
            navigationBelowTheme= (List<ActivityBean>) bundle.getSerializable("navigationBelowTheme");
            refreshData();
        }
        reloadData();
    }

    public void refreshData() {
        // The banner is hidden when its list is null or empty.
        if (bannerTheme != null && bannerTheme.size() > 0) {
            home_banner.setVisibility(View.VISIBLE);
            ShareCardItem shareCardItem = new ShareCardItem();
            shareCardItem.setDataList(bannerTheme);
            home_banner.setCardData(shareCardItem);
            home_banner.setOnItemClickL(new ShareCardView.OnItemClickL() {
                @Override
                public void onItemClick(Object obj, int pos) {
                    ActivityBean activityBean = (ActivityBean) obj;
                    if (activityBean == null) {
                        return;
                    }
                    // Repeated clicks are throttled per banner id and answered with a toast.
                    if (ButtonUtil.isFastDoubleClick(activityBean.getId())) {
                        ToastUtil.show(activity, R.string.tip_btn_fast);
                        return;
                    }
                    // With no link URL, one is built from the id and, if present, the title, then
                    // written back into the bean so later clicks reuse it. Example: id 12 and
                    // title "Sale" give "app?gotype=4&id=12&title=Sale". With id 0 or less, the
                    // empty URL is passed on unchanged.
                    if (BBCUtil.isEmpty(activityBean.getAdrUrl())) {
                        //用id去取地址 专题页 限时页
                        if (activityBean.getId() > 0l) {
                            String url = "app?gotype=4&id=" + activityBean.getId();
                            if (!BBCUtil.isEmpty(activityBean.getTitle())) {
                                url = url + "&title=" + activityBean.getTitle();
                            }
                            activityBean.setAdrUrl(url);
                        }
                    }
                    // The event name carries the banner position, for example "banner_2_click",
                    // with the URL as the event value.
                    MobclickAgent.onEvent(activity,"banner_" + pos + "_click",activityBean.getAdrUrl());
                    SDJumpUtil.goWhere(activity, activityBean.getAdrUrl());

                }
            });
            home_banner.setBannerScrollStateI(new ShareCardView.BannerScrollStateI() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // A horizontal banner swipe turns pull-to-refresh off until the pager is idle
                    // and the app bar is fully expanded.
                    sw_todaysale.setEnabled(state == ViewPager.SCROLL_STATE_IDLE && percentage == 0);

                }

                @Override
                public void changeView(int pos) {

                }
            });
        } else {
            home_banner.setVisibility(View.GONE);

        }

        // The buttons are filled only when at least five entries exist; with fewer, they keep
        // their layout defaults.
        if (navigation != null && navigation.size() > 4) {
            tvHomeBtn1.setText(navigation.get(0).getName());
            tvHomeBtn2.setText(navigation.get(1).getName());
            tvHomeBtn3.setText(navigation.get(2).getName());
            tvHomeBtn4.setText(navigation.get(3).getName());
            tvHomeBtn5.setText(navigation.get(4).getName());
            ImageLoadUtils.doLoadImageUrl(ivHomeBtn1, navigation.get(0).getImgUrl());
            ImageLoadUtils.doLoadImageUrl(ivHomeBtn2, navigation.get(1).getImgUrl());
            ImageLoadUtils.doLoadImageUrl(ivHomeBtn3, navigation.get(2).getImgUrl());
            ImageLoadUtils.doLoadImageUrl(ivHomeBtn4, navigation.get(3).getImgUrl());
            ImageLoadUtils.doLoadImageUrl(ivHomeBtn5, navigation.get(4).getImgUrl());
        }
        if (navigationBelowTheme != null && navigationBelowTheme.size() > 0) {
            List<HomeThemeAdapterModel> list = new ArrayList<>();
            // Entries are grouped into rows of three, starting a row at every index divisible by
            // 3. Example with 7 entries: rows start at 0, 3 and 6, giving [0,1,2], [3,4,5] and
            // [6].
            for (int i = 0; i < navigationBelowTheme.size(); i++) {
                if (i % 3 == 0) {//第i个索引  i/3 条item
                    HomeThemeAdapterModel homeThemeAdapterModel = new HomeThemeAdapterModel();
                    List<ActivityBean> activityBeanList = new ArrayList<>();
                    for (int k = i; k < i + 3; k++) {
                        if (k < navigationBelowTheme.size()) {
                            activityBeanList.add(navigationBelowTheme.get(k));
                        }
                    }
                    homeThemeAdapterModel.setActivityBeanList(activityBeanList);
                    list.add(homeThemeAdapterModel);
                }
            }
            home_theme.setVisibility(View.VISIBLE);
            HomeThemeAdapter homeThemeAdapter = new HomeThemeAdapter(activity, list);
            home_theme.setAdapter(homeThemeAdapter);
            // The list's height is set from its children after the adapter is attached, so the
            // whole list shows inside the scrolling header.
            BBCUtil.setListViewHeightBasedOnChildren(home_theme);
        } else {
            home_theme.setVisibility(View.GONE);
        }

    }


    public void loadTimeList() {
        // With no tabs, nothing changes and goods stay as they were.
        List<LimitTimeBean> list = ((TodaySaleModel) presenter.model).getActivityList();
        if (list == null || list.size() <= 0) {
            return;
        }
        if (homeTimeAdatper == null) {
            homeTimeAdatper = new HomeTimeAdatper(activity, tb_limittime, handler);
        }
        // Tabs are rebuilt from the list on each index response, while the adapter instance is
        // kept.
        homeTimeAdatper.creatTimeTab(list);
        homeTimeAdatper.refreshTimeTab();
        for (int i = 0; i < list.size(); i++) {
            LimitTimeBean limitTimeBean = list.get(i);
            // The tab flagged 1 is selected; if several carry the flag, the last one wins. The
            // false argument leaves selectLimitTimeItem with nothing to do, because this tab's
            // goods arrive with the same index response.
            if (limitTimeBean.getFlag() == 1) {
                homeTimeAdatper.setSelectPostition(i);
                selectLimitTimeItem(i, false);
            }
        }
    }

    public void loadGoodInfo(ActivityGoods activityGoods, GoodBannerImgBean goodBannerImgBean) {
        // The load time is recorded before any check; timeReceiver compares it with
        // SuDianApp.NOW_TIME to decide when to reload.
        currentTime = SuDianApp.NOW_TIME;
        if (activityGoods == null) {
            return;
        }
        List<GoodBean> bannerList = activityGoods.getBannerGoods();
        List<GoodBean> goodBeans = activityGoods.getNotBannerGoods();
        if (limitSaleModelList == null) {
            limitSaleModelList = new ArrayList<>();
        } else {
            limitSaleModelList.clear();
        }
        // The banner row is added only when both the banner goods and the banner image are
        // present; it always comes before the goods rows.
        if (bannerList != null && goodBannerImgBean != null) {
            LimitSaleModel limitSaleModel=new LimitSaleModel();
            BannerGoodBean bannerGoodBean=new BannerGoodBean();
            bannerGoodBean.setGoodBeanList(bannerList);
            bannerGoodBean.setBannerImgUrl(goodBannerImgBean.getBannerImgUrl());
            limitSaleModel.setBannerGoodBean(bannerGoodBean);
            limitSaleModel.setType(1);
            limitSaleModelList.add(limitSaleModel);
        }
        if (goodBeans != null) {
            for (int i = 0; i < goodBeans.size(); i++) {
                LimitSaleModel limitSaleModel=new LimitSaleModel();
                limitSaleModel.setGood(goodBeans.get(i));
                limitSaleModel.setType(2);
                limitSaleModelList.add(limitSaleModel);
            }
        }
        // Without tabs, the rows are built but no adapter is attached or told of the change.
        if (homeTimeAdatper == null) {
            return;
        }

        LimitTimeBean limitTimeBean = homeTimeAdatper.getItemSelect(homeTimeAdatper.getSelectPostition());
        if (limitTimeBean == null) {
            return;
        }
        // The first call creates the adapter over limitSaleModelList; later calls refresh that
        // same list, updating only the VIP type and the selected tab's id.
        if (goodAdapter == null) {
            goodAdapter = new TodaySaleNewAdapter(activity, limitSaleModelList, type, limitTimeBean.getId(), presenter);
            rv_todaysale.setAdapter(goodAdapter);
        } else {
            goodAdapter.setType(type);
            goodAdapter.setActivityId(limitTimeBean.getId());
            goodAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_todaysale_new;
    }


    private long currentTime;
    private ShareBean shareBean;

    @Override
    public void update(Observable observable, Object o) {
        // Every presenter update ends the refresh gesture, whatever request it answers; the
        // spinner keeps turning 3 s longer.
        sw_todaysale.refreshComplete();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sw_todaysale.stopAnim(animator);
            }
        },3000);

        if ("reqHomeData".equals(o)) {
            bannerTheme = ((TodaySaleModel) presenter.model).getBannerTheme();
            navigation = ((TodaySaleModel) presenter.model).getNavigation();
            navigationBelowTheme = ((TodaySaleModel) presenter.model).getNavigationBelowTheme();
            refreshData();

        } else if ("reqForIndex".equals(o)) {
            // The VIP type is worked out again here because this response may come from the timer
            // rather than from reloadData.
            if (BBCUtil.ifBillVip(activity)) {
                type = 1;
            } else {
                type = 0;
            }
            // Tabs must load first: loadGoodInfo reads the selected tab from homeTimeAdatper.
            loadTimeList();
            loadGoodInfo(presenter.model.getNowActivityGoods(), presenter.model.getActivityBanner());


        } else if ("reqActivityGoods".equals(o)) {
            loadGoodInfo(presenter.model.getNowActivityGoods(), presenter.model.getActivityBanner());
        } else if ("reqActivityGoodsFocus".equals(o)) {
            ToastUtil.show(activity, "设置成功");
            LimitTimeBean limitTimeBean = homeTimeAdatper.getItemSelect(homeTimeAdatper.getSelectPostition());
            presenter.reqActivityGoods(limitTimeBean.getId());
        } else if ("reqShareGoodInfo".equals(o)) {
            // The profit from the model is copied into the share bean, which then builds a
            // CommonShareDialog with the current type.
            shareBean = presenter.model.getShareBean();
            if (shareBean != null) {
                shareBean.setProfit(presenter.model.getProfit());
                new CommonShareDialog(getActivity(), shareBean, type, false);
            }


        }
    }

    public void goNextLimit(){
        // Moves to the next tab. This is reached only through footer state 0, which is set only
        // while the selected tab is not the last, so the new position is a valid tab.
        int position=homeTimeAdatper.getSelectPostition()+1;
        homeTimeAdatper.setSelectPostition(position);
        if (handler!=null){
            // The switch goes through handler, which scrolls to the top and then requests the new
            // tab's goods.
            Message message=new Message();
            message.what=1;
            message.arg1=position;
            handler.sendMessage(message);
        }
    }

    public void addFootLoading(int bottomState) {
        if (homeTimeAdatper == null) {
            return;
        }
        if (goodAdapter == null) {
            return;
        }
        // An empty goods list gets no footer, and a footer already at the end is not added again,
        // so there is at most one.
        if (limitSaleModelList.size() == 0) {
            return;
        }
        if (goodAdapter.getItemViewType(goodAdapter.getItemCount() - 1) != 3) {
            LimitSaleModel limitSaleModel=new LimitSaleModel();
            limitSaleModel.setType(3);
            limitSaleModel.setBootomState(bottomState);
            limitSaleModelList.add(limitSaleModel);
            goodAdapter.notifyDataSetChanged();
        }

    }

    public void removeFootLoading() {
        if (homeTimeAdatper == null) {
            return;
        }
        if (goodAdapter == null) {
            return;
        }
        if (limitSaleModelList.size() == 0) {
            return;
        }
        // Only a trailing footer row is removed; goods and banner rows are never touched.
        if (goodAdapter.getItemViewType(goodAdapter.getItemCount() - 1) == 3) {
            limitSaleModelList.remove(goodAdapter.getItemCount() - 1);
            goodAdapter.notifyDataSetChanged();
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 carries the tab position in arg1. The list jumps to the top without animation
            // before the new goods are requested, so they show from their first row.
            if (msg.what == 1) {
                if (isOpenBottomLoadMore) {
                    if (layout_bottom_loading != null) {
                        layout_bottom_loading.setVisibility(View.GONE);
                    }
                }
                goTopType(true);
                int position = msg.arg1;
                selectLimitTimeItem(position, true);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receiver registered in initView, and the banner timer is stopped so it
        // no longer runs after the view is gone.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(timeReceiver);
        if (home_banner != null) {
            home_banner.stopTimer();
        }
    }

    @OnClick({R.id.ll_home_btn1, R.id.ll_home_btn2, R.id.ll_home_btn3, R.id.ll_home_btn4, R.id.ll_home_btn5})
    public void clickNavigation(View view) {
        // Each button sends a click event indexed 0 to 4 and uses the navigation entry at that
        // index, if it exists.
        switch (view.getId()) {
            case R.id.ll_home_btn1: {
                MobclickAgent.onEvent(activity,"class_0_click");
                if (navigation != null && navigation.size() > 0) {
                    ActivityBean activityBean = navigation.get(0);
                    if (activityBean == null) {
                        return;
                    }
                    // When goWhere returns false for the first button's URL, the country list
                    // opens instead.
                    if (!SDJumpUtil.goWhere(activity, activityBean.getAdrUrl())) {

                        Intent intent = new Intent(activity, CountryListActivity.class);
                        ActivityUtil.getInstance().start(activity, intent);
                    }
                }
                break;
            }
            case R.id.ll_home_btn2: {
                MobclickAgent.onEvent(activity,"class_1_click");
                if (navigation != null && navigation.size() > 1) {
                    ActivityBean activityBean = navigation.get(1);
                    if (activityBean == null) {
                        return;
                    }
                    // When goWhere returns false here, the classify screen opens instead.
                    if (!SDJumpUtil.goWhere(activity, activityBean.getAdrUrl())) {
                        Intent intent = new Intent(activity, ClassifyActivity.class);
                        ActivityUtil.getInstance().start(activity, intent);
                    }
                }
                break;
            }
            case R.id.ll_home_btn3: {
                MobclickAgent.onEvent(activity,"class_2_click");
                if (navigation != null && navigation.size() > 2) {
                    ActivityBean activityBean = navigation.get(2);
                    if (activityBean == null) {
                        return;
                    }
                    // Buttons 3 to 5 build the same id-and-title URL as the banner when the entry
                    // has none.
                    if (BBCUtil.isEmpty(activityBean.getAdrUrl())) {
                        //用id去取地址 专题页 限时页
                        if (activityBean.getId() > 0l) {
                            String url = "app?gotype=4&id=" + activityBean.getId();
                            if (!BBCUtil.isEmpty(activityBean.getTitle())) {
                                url = url + "&title=" + activityBean.getTitle();
                            }
                            activityBean.setAdrUrl(url);
                        }
                    }
                    SDJumpUtil.goWhere(activity, activityBean.getAdrUrl());
                }
                break;
            }
            case R.id.ll_home_btn4: {
                MobclickAgent.onEvent(activity,"class_3_click");
                if (navigation != null && navigation.size() > 3) {
                    ActivityBean activityBean = navigation.get(3);
                    if (activityBean == null) {
                        return;
                    }
                    if (BBCUtil.isEmpty(activityBean.getAdrUrl())) {
                        //用id去取地址 专题页 限时页
                        if (activityBean.getId() > 0l) {
                            String url = "app?gotype=4&id=" + activityBean.getId();
                            if (!BBCUtil.isEmpty(activityBean.getTitle())) {
                                url = url + "&title=" + activityBean.getTitle();
                            }
                            activityBean.setAdrUrl(url);
                        }
                    }

                    SDJumpUtil.goWhere(activity, activityBean.getAdrUrl());
                }
                break;
            }
            case R.id.ll_home_btn5: {
                MobclickAgent.onEvent(activity,"class_4_click");
                if (navigation != null && navigation.size() > 4) {
                    ActivityBean activityBean = navigation.get(4);
                    if (activityBean == null) {
                        return;
                    }
                    if (BBCUtil.isEmpty(activityBean.getAdrUrl())) {
                        //用id去取地址 专题页 限时页
                        if (activityBean.getId() > 0l) {
                            String url = "app?gotype=4&id=" + activityBean.getId();
                            if (!BBCUtil.isEmpty(activityBean.getTitle())) {
                                url = url + "&title=" + activityBean.getTitle();
                            }
                            activityBean.setAdrUrl(url);
                        }
                    }

                    SDJumpUtil.goWhere(activity, activityBean.getAdrUrl());
                }
                break;
            }
        }
    }

    @OnClick(R.id.iv_back_to_top)
    public void goTop() {
        // A user tap scrolls with animation.
        goTopType(false);
    }

    public void goTopType(boolean isAuto) {
        if (!isAuto) {
            // The smooth scroll is followed 500 ms later by a direct jump, so the list ends
            // exactly at position 0 even if the smooth scroll stops short.
            rv_todaysale.smoothScrollToPosition(0);
            rv_todaysale.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rv_todaysale.scrollToPosition(0);
                }
            }, 500);

        } else {
            rv_todaysale.scrollToPosition(0);
        }
        // The button is hidden at once instead of waiting for the next scroll-state change.
        ivBackTop.setVisibility(View.GONE);

    }

    public void reloadData() {

        // The VIP type is refreshed before the requests so their responses are shown with the
        // current type.
        if (BBCUtil.ifBillVip(activity)) {
            type = 1;
        } else {
            type = 0;
        }
        if (presenter != null) {
            // Both responses come back through update(), as "reqHomeData" and "reqForIndex".
            presenter.reqHomeData();
            presenter.reqForIndex();
        }
    }

    public void selectLimitTimeItem(int position, boolean onlyChild) {
        // Only an explicit tab switch (onlyChild true) fetches goods; with false, nothing happens.
        if (onlyChild) {
            if (homeTimeAdatper == null) {
                return;
            }
            LimitTimeBean limitTimeBean = homeTimeAdatper.getItemSelect(position);
            if (limitTimeBean == null) {
                return;
            }
            // The wait dialog stays up until the "reqActivityGoods" response is handled.
            activity.showWaitDialog();
            presenter.reqActivityGoods(limitTimeBean.getId());
        }
    }

    /**
     * Driven by the local "SD_TIME_TASK" broadcast, registered in initView and unregistered in
     * onDestroyView. goodAdapter is null-checked, since goods may not have loaded yet.
     */
    private BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (presenter == null) {
                return;
            }
            if (presenter.model.getActivityList() != null) {
                if (homeTimeAdatper == null) {
                    return;
                }
                // The selected position is checked against the current activity list, which may
                // have been replaced since the tabs were built.
                if (presenter.model.getActivityList().size() > homeTimeAdatper.getSelectPostition()) {
                    LimitTimeBean limitTimeBean = presenter.model.getActivityList().get(homeTimeAdatper.getSelectPostition());
                    if (limitTimeBean != null) {
                        // Times here are in seconds. The begin flag is on while the tab's start
                        // time is still ahead but within 5 minutes. Example: NOW_TIME 1000 and
                        // start 1200 give 1000 + 300 = 1300 >= 1200, so it is on; a start of 1400
                        // leaves it off.
                        if (SuDianApp.NOW_TIME > 0 &&
                                limitTimeBean.getStartTime() > SuDianApp.NOW_TIME
                                && DateUtil.addMinutes(new Date(SuDianApp.NOW_TIME * 1000), 5).getTime() / 1000 >= limitTimeBean.getStartTime()
                                ) {
                            //显示提前进入
                            if (goodAdapter != null && !goodAdapter.isBegin()) {
                                goodAdapter.setBegin(true);
                                goodAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (goodAdapter != null && goodAdapter.isBegin()) {
                                goodAdapter.setBegin(false);
                                goodAdapter.notifyDataSetChanged();
                            }
                        }

                        // The index is requested again once the clock passes 5 s after the tab's
                        // start, but only if the goods were loaded before that point. Example:
                        // start 1200, loaded at 1190, now 1205: request. loadGoodInfo then sets
                        // currentTime to a value no longer below 1205, which stops repeats.
                        if (currentTime < limitTimeBean.getStartTime() + 5 && SuDianApp.NOW_TIME >= limitTimeBean.getStartTime() + 5) {
                            //就是要请求了
                            presenter.reqForIndex();
                        }
                    }


                }
                // A further index request is sent whenever DateUtil.getQuot of the load time and
                // the current time is positive.
                if (currentTime > 0 && SuDianApp.NOW_TIME > 0) {
                    // Both currentTime and NOW_TIME are in seconds, so each is turned into
                    // milliseconds for Date.
                    if (DateUtil.getQuot(new Date(currentTime * 1000), new Date(SuDianApp.NOW_TIME * 1000)) > 0) {
                        presenter.reqForIndex();
                    }
                }
            }
        }
    };
}
