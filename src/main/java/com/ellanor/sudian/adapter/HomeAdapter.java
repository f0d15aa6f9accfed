/*
 * Drives a RecyclerView home page whose rows are listed in typeList, which holds one view-type
 * constant per row, so both the row count and the kind of each row come from it. The constructor
 * and refershData lay out the header rows: banner, navigation, tangram, then one row per theme.
 * refershTimeTab adds a single tab row, and setLimitSaleModel, updateHotGoods and loadHotGoods
 * append limit-sale and hot-goods rows. typePostion records the first row of each type, and
 * onBindViewHolder subtracts it from a row's position to index the matching data list. Clicks open
 * screens, log analytics events and send numbered messages to the handler given to the
 * constructor, and the tab's own messages reach that handler through adapterHander.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.RoundedImageView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.model.api.ActivityGoodBean;
import com.ellanor.sudian.model.api.ActivityNewBean;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.LimitTimeBean;
import com.ellanor.sudian.model.local.HomeModel;
import com.ellanor.sudian.model.local.LimitSaleModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.HomePresenter;
import com.ellanor.sudian.ui.good.BannerDetailActivity;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.ui.widget.LoadingMoreFootLayout2;
import com.ellanor.sudian.ui.widget.MyListView;
import com.ellanor.sudian.ui.widget.PredicateLayout;
import com.ellanor.sudian.ui.widget.TextPrograssBar;
import com.ellanor.sudian.ui.widget.banner.ShareCardItem;
import com.ellanor.sudian.ui.widget.banner.ShareCardView;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.ui.widget.tab.HomeTab;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type constants. Each row's entry in typeList is one of these, and getItemViewType
     * returns it unchanged. They are also the keys of typePostion, so every value must stay
     * distinct.
     */
    public static final int BANNER = 0;
    public static final int NAVIGATION = 1;
    public static final int TANGRAM = 2;
    public static final int THEME = 3;
    public static final int SKILL_TAB = 4;
    public static final int SKILL_BANNER = 5;
    public static final int SKILL_GOODS = 6;
    public static final int STAGGERED_TITLE = 7;
    public static final int STAGGERED_GOODS = 8;

    /**
     * One entry per adapter row, in display order. getItemCount is its size and getItemViewType
     * reads it by position, so any change here has to be matched by a notify call before the
     * RecyclerView next asks for rows.
     */
    private List<Integer> typeList;
    /**
     * Maps a view type to the index of its first row. For typeList [BANNER, NAVIGATION, THEME,
     * THEME], THEME maps to 2, so the second theme row reads data index 3 - 2 = 1. A type with no
     * rows has no key, and unboxing get() for it would throw.
     */
    private Map<Integer, Integer> typePostion;
    private Activity activity;
    private Handler handler;
    private LayoutInflater inflater;
    /**
     * Header data lists taken from HomeModel. Each non-empty one produces rows in the constructor
     * and in refershData.
     */
    private List<ActivityBean> navigation;
    private List<ActivityNewBean> navigationBelowTheme;

    private List<ActivityGoodBean> navigationBelowTwoTheme;
    private List<ActivityBean> bannerTheme;
    /**
     * Set through setType. The value 1 selects the host layout (sale price plus profit) in goods
     * rows, and any other value selects the guest layout with a struck-through market price.
     */
    private int type;
    /**
     * One model per limit-sale or hot row. Model types 1, 2, 4 and 5 become SKILL_BANNER,
     * SKILL_GOODS, STAGGERED_TITLE and STAGGERED_GOODS rows, in list order.
     */
    private List<LimitSaleModel> limitSaleModelList;
    private HomePresenter homePresenter;
    /**
     * Side length of the square image box in each hot-goods row, computed once in the constructor.
     */
    private int imgWidth;
    /**
     * Time slots shown in the tab. The tab's selected index picks the slot whose id is sent with
     * limit-sale clicks and focus requests.
     */
    private List<LimitTimeBean> limitTimeBeans;
    /**
     * Taken from the tab holder when that holder is created, so it stays null until the SKILL_TAB
     * row has been laid out once. The limit-sale click handlers read its selected position, so
     * they rely on the tab row having been created.
     */
    private HomeTab homeTab;
    /**
     * When true, the reminder button on a limit-sale good that is not yet on sale shows the
     * starting label and has no click action. It is read only while binding, so a change shows
     * only after the rows are rebound.
     */
    private boolean begin;

    /**
     * Receives the tab's messages and forwards them to the outer handler under new codes: what 1
     * becomes what 2 and what 3 becomes what 4, with arg1 copied. Other codes are dropped. The
     * no-argument Handler uses the Looper of the thread that builds the adapter, so that thread
     * needs one, as the UI thread has.
     */
    private Handler adapterHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Message menuItemMsg = handler.obtainMessage();
                    menuItemMsg.what = 2;
                    menuItemMsg.arg1 = msg.arg1;
                    handler.sendMessage(menuItemMsg);
                    break;
                case 3:
                    Message refershPostion = handler.obtainMessage();
                    refershPostion.what = 4;
                    refershPostion.arg1 = msg.arg1;
                    handler.sendMessage(refershPostion);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Handed to the banner view when its holder is created, so the caller is told about banner
     * scroll state.
     */
    private ShareCardView.BannerScrollStateI bannerScrollStateI;

    /**
     * Returns null until a SKILL_TAB holder has been created.
     */
    public HomeTab getHomeTab() {
        return homeTab;
    }

    /**
     * Copies the four header lists from the model and adds a row type for each non-empty one, in a
     * fixed order: banner, navigation, tangram, then one THEME row per theme entry. Tab and
     * limit-sale rows are added later by other methods.
     */
    public HomeAdapter(HomeModel homeModel, ShareCardView.BannerScrollStateI bannerScrollStateI, Activity activity, Handler handler, HomePresenter homePresenter) {
        this.activity = activity;
        this.handler = handler;
        this.homePresenter = homePresenter;
        this.bannerScrollStateI = bannerScrollStateI;
        typeList = new ArrayList<>();
        typePostion = new HashMap<>();
        bannerTheme = homeModel.getBannerTheme();
        navigation = homeModel.getNavigation();
        navigationBelowTheme = homeModel.getNavigationBelowThemeNew();
        navigationBelowTwoTheme = homeModel.getNavigationBelowTwoTheme();

        inflater = LayoutInflater.from(activity);
        if (bannerTheme != null && bannerTheme.size() > 0) {
            typeList.add(BANNER);
        }
        if (navigation != null && navigation.size() > 0) {
            typeList.add(NAVIGATION);
        }
        if (navigationBelowTheme != null && navigationBelowTheme.size() > 0) {
            typeList.add(TANGRAM);
        }
        if (navigationBelowTwoTheme != null && navigationBelowTwoTheme.size() > 0) {
            for (int i = 0; i < navigationBelowTwoTheme.size(); i++) {
                typeList.add(THEME);
            }
        }
        updateTypePosList();
        // Two columns of goods with three gaps of design_10dp. On a 1080 px screen with 30 px gaps
        // this gives (1080 - 90) / 2 = 495 px per image. The int cast applies to the difference,
        // and the result is then integer-divided by 2.
        imgWidth = (int) (BBCUtil.getDisplayWidth(activity) - activity.getResources().getDimension(R.dimen.design_10dp) * 3) / 2;
    }

    /**
     * Only stored here; the begin field takes effect when goods rows are bound.
     */
    public void setBegin(boolean begin) {
        this.begin = begin;
    }

    public boolean isBegin() {
        return begin;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the live map, not a copy. updateTypePosList refills it in place, but refershData
     * replaces it with a new map, so a reference held from before that call goes stale.
     */
    public Map<Integer, Integer> getTypePostion(){
        return this.typePostion;
    }
    /**
     * Stores the time slots and adds a SKILL_TAB row at the end of typeList only if none is
     * present yet. If the tab view already exists, it is refilled in place. Otherwise the whole
     * list is notified so the tab row gets created and filled in onCreateViewHolder.
     */
    public void refershTimeTab(List<LimitTimeBean> limitTimeBeansIn){
        limitTimeBeans = limitTimeBeansIn;
        boolean needUpdateList = true;
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i) == SKILL_TAB) {
                needUpdateList = false;
                break;
            }
        }
        if(needUpdateList){
            typeList.add(SKILL_TAB);
            updateTypePosList();
        }
        if(homeTab!=null){
            homeTab.initTabItems(limitTimeBeans);
            homeTab.refershTab();
            for(int i=0;i<limitTimeBeans.size();i++){
                // The first slot whose flag is 1 becomes the selection. If no slot has that flag,
                // the tab keeps whatever selection it had.
                if(limitTimeBeans.get(i).getFlag() ==1){
                    homeTab.setSelectPostition(i);
                    break;
                }
            }
        }else{
            notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds typePostion by scanning typeList from the start and keeping only the first index of
     * each type. For example, [BANNER, THEME, THEME, SKILL_TAB] gives BANNER 0, THEME 1 and
     * SKILL_TAB 3. Both branches store a type the first time it is seen, so the size check does
     * not change the result.
     */
    private void updateTypePosList(){
        typePostion.clear();
        for (int i = 0; i < typeList.size(); i++) {
            if (typePostion.size() > 0) {
                if (typePostion.get(typeList.get(i)) == null) {
                    typePostion.put(typeList.get(i), i);
                }
            } else {
                typePostion.put(typeList.get(i), i);
            }
        }
    }
    /**
     * Replaces the limit-sale rows and redraws everything. The list must be non-null, because
     * updateLimitSaleModel iterates it.
     */
    public void setLimitSaleModel(List<LimitSaleModel> limitSaleModelList) {
        this.limitSaleModelList = limitSaleModelList;
        updateLimitSaleModel();
        notifyDataSetChanged();
    }

    /**
     * Drops every existing limit-sale and hot row and their first-row entries, then appends one
     * row per model whose type is 1, 2, 4 or 5, in list order. Models of other types get no row.
     * Header and tab rows keep their places because only these four types are removed. Nothing is
     * notified here; setLimitSaleModel does that.
     */
    public void updateLimitSaleModel(){
        typePostion.remove(SKILL_BANNER);
        typePostion.remove(SKILL_GOODS);
        typePostion.remove(STAGGERED_TITLE);
        typePostion.remove(STAGGERED_GOODS);
        Iterator<Integer> iterator = typeList.iterator();
        while (iterator.hasNext()) {
            Integer postion= iterator.next();
            if(SKILL_BANNER==postion ||SKILL_GOODS==postion ||STAGGERED_GOODS==postion||STAGGERED_TITLE==postion){
                iterator.remove();
            }
        }
        for (LimitSaleModel limitSaleModel : limitSaleModelList) {
            if (limitSaleModel.getType() == 1) {
                typeList.add(SKILL_BANNER);
            } else if (limitSaleModel.getType() == 2) {
                typeList.add(SKILL_GOODS);
            }else if(limitSaleModel.getType()==4){
                typeList.add(STAGGERED_TITLE);
            }else if(limitSaleModel.getType()==5){
                typeList.add(STAGGERED_GOODS);
            }
        }
        updateTypePosList();
    }

    /**
     * Appends a row for every type 4 or type 5 model in the list, without removing rows added
     * before, then notifies only the inserted range. For example, with 20 rows and three such
     * models, rows 20 to 22 are added and notifyItemRangeInserted(20, 3) is sent.
     */
    public void updateHotGoods(){
        int size = typeList.size();
        for (LimitSaleModel limitSaleModel : limitSaleModelList) {
            if(limitSaleModel.getType()==4){
                typeList.add(STAGGERED_TITLE);
            }else if(limitSaleModel.getType()==5){
                typeList.add(STAGGERED_GOODS);
            }
        }
        updateTypePosList();
        notifyItemRangeInserted(size,typeList.size() - size);
    }
    /**
     * Appends itemCount STAGGERED_GOODS rows at the end of typeList, whatever positionStart is.
     * positionStart only sets the loop bounds and the notified start, so it must equal the current
     * row count for the notification to match. typePostion is not recomputed, so the first
     * hot-goods row found earlier stays the base for binding.
     */
    public void loadHotGoods(int positionStart,int itemCount){
        for(int i=positionStart;i<positionStart+itemCount;i++){
            typeList.add(STAGGERED_GOODS);
        }
        notifyItemRangeInserted(positionStart,itemCount);
    }

    public List<LimitSaleModel> getLimitSaleModelList() {
        return limitSaleModelList;
    }

    /**
     * Rebuilds the header rows from a new model and fills typePostion directly as each type is
     * added. Tab and limit-sale rows are discarded, and nothing is notified here. With banner and
     * navigation present and three themes, typeList ends at size 5 and THEME maps to 5 - 3 = 2.
     */
    public void refershData(HomeModel homeModel) {
        typeList = new ArrayList<>();
        typePostion = new HashMap<>();
        bannerTheme = homeModel.getBannerTheme();
        navigation = homeModel.getNavigation();
        navigationBelowTheme = homeModel.getNavigationBelowThemeNew();
        navigationBelowTwoTheme = homeModel.getNavigationBelowTwoTheme();
        if (bannerTheme != null && bannerTheme.size() > 0) {
            typeList.add(BANNER);
            typePostion.put(BANNER, typeList.size() - 1);
        }
        if (navigation != null && navigation.size() > 0) {
            typeList.add(NAVIGATION);
            typePostion.put(NAVIGATION, typeList.size() - 1);
        }
        if (navigationBelowTheme != null && navigationBelowTheme.size() > 0) {
            typeList.add(TANGRAM);
            typePostion.put(TANGRAM, typeList.size() - 1);
        }
        if (navigationBelowTwoTheme != null && navigationBelowTwoTheme.size() > 0) {
            for (int i = 0; i < navigationBelowTwoTheme.size(); i++) {
                typeList.add(THEME);
            }
            typePostion.put(THEME, typeList.size() - navigationBelowTwoTheme.size());
        }
    }

    /**
     * Creates the holder for a view type and does the setup that does not depend on the row's
     * position: layout sizes, inner adapters and listeners. Any type not matched by the branches,
     * which in practice means STAGGERED_GOODS, falls through to the hot-goods item layout at the
     * end.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == BANNER) {
            View bannerView = inflater.inflate(R.layout.include_banner, parent, false);
            BannerViewHolder bannerViewHolder = new BannerViewHolder(bannerView);
            // The banner height is the display width minus the banner's side padding, times the
            // fixed factor, plus view_toview_two. With a 1080 px width and 60 px of padding, this
            // is 1020 × 0.4927… ≈ 502 px plus the spacing.
            int saveDp = (int) (BBCUtil.getDisplayWidth(activity) - activity.getResources().getDimension(R.dimen.homebanner_leftrightpadding));
            LinearLayout.LayoutParams bannerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (saveDp * 0.4927536231884058 + activity.getResources().getDimension(R.dimen.view_toview_two)));
            bannerViewHolder.homeBanner.setLayoutParams(bannerLayoutParams);
            bannerViewHolder.homeBanner.setOnItemClickL(new ShareCardView.OnItemClickL() {
                @Override
                public void onItemClick(Object object, int position) {
                    // A null item is ignored, and the double-click guard is keyed by the item's
                    // id, so rapid taps on the same banner only show a toast.
                    ActivityBean bannerGoodBeanOut = (ActivityBean) object;
                    if (bannerGoodBeanOut == null) {
                        return;
                    }
                    if (ButtonUtil.isFastDoubleClick(bannerGoodBeanOut.getId())) {
                        ToastUtil.show(activity, R.string.tip_btn_fast);
                        return;
                    }
                    // When the item has no URL but a positive id, a jump URL of gotype 4 with the
                    // id, plus the title when there is one, is built and stored back on the item,
                    // so later clicks reuse it. For example, id 12 with an empty title gives
                    // app?gotype=4&id=12. With no URL and no positive id, goWhere receives the URL
                    // unchanged.
                    if (BBCUtil.isEmpty(bannerGoodBeanOut.getAdrUrl())) {
                        if (bannerGoodBeanOut.getId() > 0) {
                            String sdJumUrl = "app?gotype=4&id=" + bannerGoodBeanOut.getId();
                            if (!BBCUtil.isEmpty(bannerGoodBeanOut.getTitle())) {
                                sdJumUrl += "&title=" + bannerGoodBeanOut.getTitle();
                            }
                            bannerGoodBeanOut.setAdrUrl(sdJumUrl);
                        }
                    }
                    // Logs the banner index and URL, then lets SDJumpUtil route the URL.
                    MobclickAgent.onEvent(activity, "banner_" + position + "_click", bannerGoodBeanOut.getAdrUrl());
                    SDJumpUtil.goWhere(activity, bannerGoodBeanOut.getAdrUrl());
                }
            });
            bannerViewHolder.homeBanner.setBannerScrollStateI(bannerScrollStateI);
            return bannerViewHolder;
        } else if (viewType == NAVIGATION) {
            View naviView = inflater.inflate(R.layout.include_topicon_new2, parent, false);
            NaviViewHolder naviViewHolder = new NaviViewHolder(naviView);
            final RecyclerView rv_home_guide = naviViewHolder.rvHomeGuide;
            // Two spans in horizontal orientation lay the entries out in two rows that scroll
            // sideways.
            GridLayoutManager homeGuideLayoutManager = new GridLayoutManager(activity, 2);
            homeGuideLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_home_guide.setLayoutManager(homeGuideLayoutManager);
            // The inner adapter is built with the list current at creation time. Binding pushes
            // the current list through setGuides, so a reused holder shows fresh entries.
            naviViewHolder.adapter = new NewHomeGuideAdapter(activity, navigation);
            rv_home_guide.setAdapter(naviViewHolder.adapter);
            // The scroll indicator appears only when there are more than 10 entries.
            if (navigation.size() <= 10) {
                naviViewHolder.rlHomeGuideIndicator.setVisibility(View.GONE);
            } else {
                naviViewHolder.rlHomeGuideIndicator.setVisibility(View.VISIBLE);
            }
            rv_home_guide.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Moves the indicator thumb along its track in proportion to how far the
                        // list has scrolled. For example, offset 150, range 1500 and extent 1000
                        // give 0.3, so a 100 px track with a 40 px thumb shifts it 60 × 0.3 = 18
                        // px.
                        final int offset = recyclerView.computeHorizontalScrollOffset();
                        final int extent = recyclerView.computeHorizontalScrollExtent();
                        final int range = recyclerView.computeHorizontalScrollRange();
                        final float percentage = (float) offset / (range - extent);
                        final int totalPadding =
                                naviViewHolder.rlHomeGuideIndicator.getWidth() - naviViewHolder.ivHomeGuideIndicator.getWidth();
                        naviViewHolder.ivHomeGuideIndicator.setTranslationX(totalPadding * percentage);
                }
            });
            return naviViewHolder;
        } else if (viewType == TANGRAM) {
            View aThemeView = inflater.inflate(R.layout.include_atheme_new2, parent, false);
            TangramViewHolder tangramViewHolder = new TangramViewHolder(aThemeView);
            // The list adapter is made once with the tangram data. Each bind replaces the data and
            // measures the list again.
            tangramViewHolder.homeAThemeAdapter = new HomeAThemeAdapter(activity, navigationBelowTheme);
            tangramViewHolder.homeAtheme.setAdapter(tangramViewHolder.homeAThemeAdapter);
            BBCUtil.setListViewHeightBasedOnChildren(tangramViewHolder.homeAtheme);
            return tangramViewHolder;
        } else if (viewType == THEME) {
            View themeView = inflater.inflate(R.layout.include_theme_new2, parent, false);
            ThemeViewHolder themeViewHolder = new ThemeViewHolder(themeView);

            //设置宽高比例
            int width = BBCUtil.getDisplayWidth(activity);
            // The theme image is the full display width, with a height of width × 0.4533…; on a
            // 1080 px screen that is 489 px.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, (int) (width * 0.4533333333333333));
            themeViewHolder.ivGoodBanner.setLayoutParams(layoutParams);
            return themeViewHolder;
        } else if (viewType == SKILL_TAB) {
            View tabView = inflater.inflate(R.layout.include_home_tab2, parent, false);
            TabViewHolder tabViewHolder = new TabViewHolder(tabView);
            // Keeps this tab view so that refershTimeTab and the limit-sale click handlers can
            // reach it.
            homeTab = tabViewHolder.homeTab;
            // The tab is filled here only when slots have already arrived; otherwise
            // refershTimeTab fills it later. adapterHander is installed only when the tab has no
            // handler, so an existing one is not replaced.
            if (limitTimeBeans != null && limitTimeBeans.size() > 0) {
                if(tabViewHolder.homeTab.getHandler()==null){
                    tabViewHolder.homeTab.setHandler(adapterHander);
                }
                homeTab.initTabItems(limitTimeBeans);
                homeTab.refershTab();
            }
            return tabViewHolder;
        } else if (viewType == SKILL_BANNER) {
            View themeView = inflater.inflate(R.layout.include_limit_bannergood, parent, false);
            SkillBannerViewHolder skillBannerViewHolder = new SkillBannerViewHolder(themeView);
            return skillBannerViewHolder;
        } else if (viewType == SKILL_GOODS) {
            View skillGoodView = inflater.inflate(R.layout.adapter_home_product3, parent, false);
            SkillGoodsViewHolder skillGoodsViewHolder = new SkillGoodsViewHolder(skillGoodView);
            return skillGoodsViewHolder;
        }else if(viewType == STAGGERED_TITLE){
            View titleView = inflater.inflate(R.layout.include_homehot_title, parent, false);
            TitleViewHolder titleViewHolder = new TitleViewHolder(titleView);
            return titleViewHolder;
        }
        View olderView = inflater.inflate(R.layout.recycle_staggeredgood_item2, parent, false);
        StaggeredViewHolder staggeredViewHolder = new StaggeredViewHolder(olderView);
        return staggeredViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row type comes from typeList, and each branch casts the holder to the class that
        // onCreateViewHolder made for that type.
        int itemViewType = getItemViewType(position);
        if (itemViewType == BANNER) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            // A fresh card item wrapping the banner list is handed to the banner view on every
            // bind.
            ShareCardItem shareCardItem = new ShareCardItem();
            shareCardItem.setDataList(bannerTheme);
            bannerViewHolder.homeBanner.setCardData(shareCardItem);
        } else if (itemViewType == NAVIGATION) {
            NaviViewHolder naviViewHolder = (NaviViewHolder) holder;
            naviViewHolder.adapter.setGuides(navigation);
        } else if (itemViewType == TANGRAM) {
            TangramViewHolder tangramViewHolder = (TangramViewHolder) holder;
            // Replaces the list data, then measures the list view again for the new row count.
            tangramViewHolder.homeAThemeAdapter.setData(navigationBelowTheme);
            BBCUtil.setListViewHeightBasedOnChildren(tangramViewHolder.homeAtheme);
        } else if (itemViewType == THEME) {
            ThemeViewHolder themeViewHolder = (ThemeViewHolder) holder;
            // The theme index is this row's offset from the first THEME row, so with themes
            // starting at row 3, row 5 shows theme 2. pos is fixed at bind time, and the image's
            // click handler reports that value.
            final int pos = position - typePostion.get(THEME);
            final ActivityGoodBean item = navigationBelowTwoTheme.get(pos);
            ImageLoadUtils.doLoadImageRound(themeViewHolder.ivGoodBanner, item.getImgUrl(),R.drawable.bg_rect_grey_7dp_top2);
            themeViewHolder.ivGoodBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //运营活动ID不为空,则用活动ID拼装sdjum地址
                    if (BBCUtil.isEmpty(item.getAdrUrl())) {
                        if (item.getId() > 0) {
                            String sdJumUrl = "app?gotype=4&id=" + item.getId();
                            if (!BBCUtil.isEmpty(item.getTitle())) {
                                sdJumUrl += "&title=" + item.getTitle();
                            }
                            item.setAdrUrl(sdJumUrl);
                        }
                    }
                    // Adds the theme index as an fpostion parameter when the URL has a query
                    // string and no fpostion yet. For theme 2, app?gotype=4&id=7 becomes
                    // app?gotype=4&id=7&fpostion=2, and a URL without '?' is left as it is. Only
                    // the local copy gets the parameter, so it is added again on each click.
                    String url = item.getAdrUrl();
                    if(!url.contains("fpostion")&&url.contains("?")){
                        url+="&fpostion="+pos;
                    }
                    MobclickAgent.onEvent(activity, "theme_" + pos + "_click", url);
                    SDJumpUtil.goWhere(activity, url);
                }
            });
            // The inner list and its listeners are set up only once per holder. The pull listener
            // reads the theme from the holder's current position, so a reused holder acts on the
            // theme it shows.
            if (themeViewHolder.rv_bannergood == null) {
                // The pull-to-refresh wrapper holds the real RecyclerView. Storing it also marks
                // that this holder's one-time setup has run.
                themeViewHolder.rv_bannergood = themeViewHolder.rvBannergoodList.getRefreshableView();
                LinearLayoutManager homeGoodLayoutManager = new LinearLayoutManager(activity);
                homeGoodLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                themeViewHolder.rvBannergoodList.setHasPullDownFriction(true);
                // userTouchEvent starts false and is then set by onPullUpStart according to
                // whether a touch started the pull.
                themeViewHolder.rvBannergoodList.userTouchEvent = false;
                LoadingMoreFootLayout2 loadingMoreFootLayout = new LoadingMoreFootLayout2(activity, true);
                themeViewHolder.rvBannergoodList.setFooterLayout(loadingMoreFootLayout);
                themeViewHolder.rv_bannergood.setLayoutManager(homeGoodLayoutManager);
                themeViewHolder.rvBannergoodList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

                    }

                    @Override
                    public void onPullUpStart(boolean userTouch) {
                        if (userTouch) {
                            themeViewHolder.rvBannergoodList.userTouchEvent = true;
                        } else {
                            themeViewHolder.rvBannergoodList.userTouchEvent = false;
                        }
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                        final int pos = themeViewHolder.getAdapterPosition() - typePostion.get(THEME);
                        final ActivityGoodBean item = navigationBelowTwoTheme.get(pos);
                        //运营活动ID不为空,则用活动ID拼装sdjum地址
                        if (BBCUtil.isEmpty(item.getAdrUrl())) {
                            if (item.getId() > 0) {
                                String sdJumUrl = "app?gotype=4&id=" + item.getId();
                                if (!BBCUtil.isEmpty(item.getTitle())) {
                                    sdJumUrl += "&title=" + item.getTitle();
                                }
                                item.setAdrUrl(sdJumUrl);
                            }
                        }

                        String url = item.getAdrUrl();
                        if(!url.contains("fpostion")&&url.contains("?")){
                            url+="&fpostion="+pos;
                        }
                        MobclickAgent.onEvent(activity, "theme_" + pos + "_click", url);
                        SDJumpUtil.goWhere(activity, url);
                        themeViewHolder.rvBannergoodList.onRefreshComplete();
                    }
                });
                themeViewHolder.rv_bannergood.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (recyclerView.getLayoutManager() != null) {
                            int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                            if (themeViewHolder.adapter != null && lastVisibleItem == themeViewHolder.adapter.getItemCount() - 1) {
                                themeViewHolder.rvBannergoodList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                            } else {
                                themeViewHolder.rvBannergoodList.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
                            }
                        }

                    }
                });

            }

            // The goods strip is hidden for a theme with no goods. With fewer than three goods,
            // pull-from-end is enabled at once instead of waiting for a scroll-state change; with
            // three or more, the strip starts manual-only until the scroll listener sees the last
            // item.
            if (item.getGoodsList() != null && item.getGoodsList().size() > 0) {
                themeViewHolder.rvBannergoodList.setVisibility(View.VISIBLE);
                if (item.getGoodsList().size() < 3) {
                    themeViewHolder.rvBannergoodList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                } else {
                    themeViewHolder.rvBannergoodList.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
                }

                // The strip's adapter is made once per holder with fromType -1. After that it only
                // receives new goods, the type, the theme and its index.
                if (themeViewHolder.adapter == null) {
                    themeViewHolder.adapter = new HomeBannerGoodAdapter2(activity, item.getGoodsList(), type, item, pos);
                    themeViewHolder.adapter.setFromType(-1);
                    themeViewHolder.rv_bannergood.setAdapter(themeViewHolder.adapter);
                } else {
                    themeViewHolder.adapter.setData(item.getGoodsList(), type, item,pos);
                }
            } else {
                themeViewHolder.rvBannergoodList.setVisibility(View.GONE);
            }
        } else if (itemViewType == SKILL_TAB) {
            //tab is set up when its holder is created
        } else if (itemViewType == SKILL_BANNER) {
            // The model index is this row's offset from the first SKILL_BANNER row, so the first
            // banner row reads model 0.
            final int pos2 = position - typePostion.get(SKILL_BANNER);
            SkillBannerViewHolder bannerHolder = (SkillBannerViewHolder) holder;
            // The image spans the display minus two design_10dp margins and is centred. With 1080
            // px and 30 px margins, it is 1020 px wide and 1020 × 0.4533… = 462 px high.
            int width = (int) (BBCUtil.getDisplayWidth(activity) - activity.getResources().getDimension(R.dimen.design_10dp) * 2);
            RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(width, (int) (width * 0.4533333333333333));

            bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerHolder.ivGoodBanner.setLayoutParams(bannerParams);
            ImageLoadUtils.doLoadImageRound(bannerHolder.ivGoodBanner, limitSaleModelList.get(pos2).getBannerGoodBean().getBannerImgUrl(), activity.getResources().getDimension(R.dimen.dp7),R.drawable.bg_rect_grey_7dp2);
            bannerHolder.ivGoodBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing opens unless the tab has a selection. The selected index picks the
                    // time slot, and both the slot's id and the index are passed to the detail
                    // screen.
                    if (homeTab.getSelectPostition() == -1) {
                        return;
                    }
                    Intent intent = new Intent(activity, BannerDetailActivity.class);
                    intent.putExtra("id", limitTimeBeans.get(homeTab.getSelectPostition()).getId());
                    intent.putExtra("title", "限时秒杀");
                    intent.putExtra("fPostion",homeTab.getSelectPostition());
                    ActivityUtil.getInstance().start(activity, intent);
                    // Analytics are skipped when no tab is selected (-1). Nothing is opened in
                    // that case either.
                    if(homeTab.getSelectPostition()!=-1){
                        MobclickAgent.onEvent(activity, "activity_theme_" + homeTab.getSelectPostition() + "_click", limitTimeBeans.get(homeTab.getSelectPostition()).getId());
                    }
                }
            });
        } else if (itemViewType == SKILL_GOODS) {
            final SkillGoodsViewHolder skillGoodsViewHolder = (SkillGoodsViewHolder) holder;
            // The model index counts from the first SKILL_BANNER row when one exists, otherwise
            // from the first SKILL_GOODS row. For example, with a banner at row 6, row 9 reads
            // model 3.
            int skillGoodPos = position - typePostion.get(SKILL_GOODS);
            int skillGoogTitlePos = skillGoodPos;
            if(typePostion.get(SKILL_BANNER)!=null){
                skillGoogTitlePos = position - typePostion.get(SKILL_BANNER);
            }
            final GoodBean goodsStandard = limitSaleModelList.get(skillGoogTitlePos).getGood();
            ImageLoadUtils.doLoadImageRound(skillGoodsViewHolder.iv_image, goodsStandard.getImgUrl(), activity.getResources().getDimension(R.dimen.dp7),R.drawable.bg_rect_grey_7dp2);
            // The sold-out overlay is shown or hidden on every bind, so a reused holder does not
            // keep a previous row's overlay.
            if (goodsStandard.isSellOut()) {
                skillGoodsViewHolder.rl_image2.setVisibility(View.VISIBLE);
            } else {
                skillGoodsViewHolder.rl_image2.setVisibility(View.GONE);
            }
            skillGoodsViewHolder.tv_product_name.setText(goodsStandard.getGoodsName());
            skillGoodsViewHolder.tv_product_desc.setText(goodsStandard.getDescription());
            skillGoodsViewHolder.tv_sale_volume.setText("销量" + goodsStandard.getTotalSales());
            //商品标签列表
            BBCUtil.addGoodTag(activity,skillGoodsViewHolder.pl_taglist2,goodsStandard);
            // Host pricing shows the sale price and the second-stage profit, with the profit shown
            // as 0 when absent. The struck-through market price is filled in but kept hidden.
            if (type == 1) {
                skillGoodsViewHolder.tv_host_price2.setText("" + goodsStandard.getSalePrice());
                String getPrice = "";
                if (goodsStandard.getSecProfit() != null) {
                    getPrice += goodsStandard.getSecProfit();
                } else {
                    getPrice = "0";
                }
                skillGoodsViewHolder.tv_host_get_price2.setText(getPrice);
                skillGoodsViewHolder.ll_guest_price2.setVisibility(View.GONE);
                skillGoodsViewHolder.ll_host_price2.setVisibility(View.VISIBLE);
                skillGoodsViewHolder.ll_zhuan2.setVisibility(View.VISIBLE);

                skillGoodsViewHolder.tv_hua_price.setVisibility(View.GONE);
                skillGoodsViewHolder.tv_hua_price.setText("¥" + goodsStandard.getMarketPrice());
                skillGoodsViewHolder.tv_hua_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                skillGoodsViewHolder.tv_hua_price.getPaint().setAntiAlias(true);

                // For a good that is on sale, the host gets the buy and share buttons. For one
                // that is not, the reminder setup further down takes over these buttons.
                if (goodsStandard.isIfSpecOfApp()) {
                    skillGoodsViewHolder.btn_guest_buy.setVisibility(View.GONE);
                    skillGoodsViewHolder.btn_buy.setVisibility(View.VISIBLE);
                    skillGoodsViewHolder.btn_buy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the product screen with the within-buy id and the goods id.
                            // The event is logged only when a tab slot is selected, keyed by the
                            // slot index and the row position.
                            Intent intent = new Intent(activity, ProductInfoActivity.class);
                            intent.putExtra("withinbuyId", goodsStandard.getWithinBuyId());
                            intent.putExtra("goodsId", goodsStandard.getGoodsId());
                            ActivityUtil.getInstance().start(activity, intent);
                            if(homeTab.getSelectPostition()!=-1){
                                MobclickAgent.onEvent(activity, "good_" + homeTab.getSelectPostition() + "_" + position + "_activity", goodsStandard.getGoodsId());
                            }
                        }
                    });
                    skillGoodsViewHolder.btn_share.setVisibility(View.VISIBLE);
                    skillGoodsViewHolder.btn_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Share is passed to the outer handler as message 10, carrying the
                            // goods id and, when present, the profit as a double.
                            if (handler != null) {
                                Message message = handler.obtainMessage();
                                Bundle bundle = new Bundle();
                                bundle.putString("goodsId", goodsStandard.getGoodsId());
                                if (goodsStandard.getSecProfit() != null) {
                                    bundle.putDouble("profit", goodsStandard.getSecProfit().doubleValue());
                                }
                                message.setData(bundle);
                                message.what = 10;
                                handler.sendMessage(message);
                            }
                        }
                    });
                }
            } else {
                // Guest price: the leading ¥ is drawn at text_11sp and the whole string in bold.
                // For ¥59.9, the size span covers indexes 0 to 1 and the bold span 0 to 5.
                SpannableString strPrice = new SpannableString("¥" + goodsStandard.getSalePrice());
                AbsoluteSizeSpan absoluteSizeSpan2=new AbsoluteSizeSpan((int) activity.getResources().getDimension(R.dimen.text_11sp));
                strPrice.setSpan(absoluteSizeSpan2, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD); //加粗
                strPrice.setSpan(styleSpan, 0, strPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                skillGoodsViewHolder.tv_sale_price2.setText(strPrice);

                skillGoodsViewHolder.tv_price2.setText("¥" + goodsStandard.getMarketPrice());
                skillGoodsViewHolder.ll_host_price2.setVisibility(View.GONE);
                skillGoodsViewHolder.ll_guest_price2.setVisibility(View.VISIBLE);
                skillGoodsViewHolder.tv_price2.setText("¥" + goodsStandard.getMarketPrice());
                skillGoodsViewHolder.tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                skillGoodsViewHolder.tv_price2.getPaint().setAntiAlias(true);
                // A good that is on sale shows a red buy button that opens the product screen, and
                // the host buy and share buttons are hidden.
                if (goodsStandard.isIfSpecOfApp()) {
                    skillGoodsViewHolder.btn_guest_buy.setVisibility(View.VISIBLE);
                    skillGoodsViewHolder.btn_guest_buy.setBackgroundResource(R.drawable.bg_rect_red_13dp);
                    skillGoodsViewHolder.btn_guest_buy.setText("立即购买");
                    skillGoodsViewHolder.btn_guest_buy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, ProductInfoActivity.class);
                            intent.putExtra("withinbuyId", goodsStandard.getWithinBuyId());
                            intent.putExtra("goodsId", goodsStandard.getGoodsId());
                            ActivityUtil.getInstance().start(activity, intent);
                            if(homeTab.getSelectPostition()!=-1){
                                MobclickAgent.onEvent(activity, "good_" + homeTab.getSelectPostition() + "_" + position + "_activity", goodsStandard.getGoodsId());
                            }

                        }
                    });
                    skillGoodsViewHolder.btn_guest_buy.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                    skillGoodsViewHolder.btn_buy.setVisibility(View.GONE);
                    skillGoodsViewHolder.btn_share.setVisibility(View.GONE);
                }

            }

            // For a good on sale, the text shows the remaining stock and the bar is filled to
            // bought / total × 100, so 30 bought of 120 shows 25. Otherwise the total limit is
            // shown, the bar is hidden, and the guest button becomes a reminder button.
            if (goodsStandard.isIfSpecOfApp()) {
                skillGoodsViewHolder.tv_msjs.setText("仅剩" + goodsStandard.getRemainStock() + "件");
                skillGoodsViewHolder.progress_bar.setLeftText("");
                skillGoodsViewHolder.progress_bar.setRightText("");
                skillGoodsViewHolder.progress_bar.setCenterText("");
                skillGoodsViewHolder.progress_bar.setBgStype(R.drawable.special_prograss_bar_bg2);
                skillGoodsViewHolder.progress_bar.setPrograss((goodsStandard.getBuyStock() * 1.0f / goodsStandard.getSumStock()) * 100);
                skillGoodsViewHolder.progress_bar.setVisibility(View.VISIBLE);
            } else {
                skillGoodsViewHolder.tv_msjs.setText("限量" + goodsStandard.getSumStock() + "件");
                skillGoodsViewHolder.progress_bar.setVisibility(View.GONE);
                skillGoodsViewHolder.btn_guest_buy.setVisibility(View.VISIBLE);
                skillGoodsViewHolder.btn_buy.setVisibility(View.GONE);
                skillGoodsViewHolder.btn_share.setVisibility(View.GONE);
                // When a reminder is already set, the button shows that state, and a click only
                // shows a toast after the double-click guard, which is keyed by the button id plus
                // the row position.
                if(goodsStandard.isIfSetNotice()){
                    skillGoodsViewHolder.btn_guest_buy.setBackgroundResource(R.drawable.bg_rect_stroke_bluetext4);
                    skillGoodsViewHolder.btn_guest_buy.setText("已提醒");
                    skillGoodsViewHolder.btn_guest_buy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtil.isFastDoubleClick(R.id.btn_guest_buy+position)) {
                                ToastUtil.show(activity, R.string.tip_btn_fast);
                                return;
                            }
                            ToastUtil.show(activity, "已设置提醒");
                        }
                    });
                    skillGoodsViewHolder.btn_guest_buy.setTextColor(activity.getResources().getColor(R.color.colorBlueText4));
                }else{
                    skillGoodsViewHolder.btn_guest_buy.setBackgroundResource(R.drawable.bg_rect_bluetext4);
                    skillGoodsViewHolder.btn_guest_buy.setText("提醒我");
                    skillGoodsViewHolder.btn_guest_buy.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                    skillGoodsViewHolder.btn_guest_buy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //防止快速点击
                            if (ButtonUtil.isFastDoubleClick(R.id.btn_guest_buy+position)) {
                                ToastUtil.show(activity, R.string.tip_btn_fast);
                                return;
                            }

                            // With notifications off, a dialog offers to open this app's page in
                            // system settings. From API 9 this uses the application-details action
                            // with a package URI; below that it names the older settings class
                            // directly. Either intent carries FLAG_ACTIVITY_NEW_TASK.
                            if (!BaseLangUtil.isNotificationEnabled(activity)) {
                                new ConfirmDialog(activity, "打开消息提醒，提前备抢秒杀宝贝~", "立即开启", "暂不", new ConfirmOKI() {
                                    @Override
                                    public void executeOk() {
                                        Intent intent = new Intent();
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        if (Build.VERSION.SDK_INT >= 9) {
                                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                        } else if (Build.VERSION.SDK_INT <= 8) {
                                            intent.setAction(Intent.ACTION_VIEW);
                                            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                                            intent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
                                        }
                                        activity.startActivity(intent);
                                    }

                                    @Override
                                    public void executeCancel() {

                                    }
                                });
                            }else{
                                // With notifications on, a logged-in user with a selected slot
                                // sends a focus request for that slot's id and the goods id. A
                                // user who is not logged in is sent to the login screen. With no
                                // selected slot, nothing happens.
                                if (BBCUtil.isLogin(activity)) {
                                    if (homePresenter != null && homeTab.getSelectPostition() != -1) {
                                        homePresenter.reqActivityGoodsFocus(limitTimeBeans.get(homeTab.getSelectPostition()).getId(),goodsStandard.getGoodsId());
                                    }
                                } else {
                                    //跳转到登陆注册页
                                    Intent intent = new Intent(activity, LoginActivity.class);
                                    ActivityUtil.getInstance().start(activity, intent);
                                }
                            }
                        }
                    });
                }
                // When begin is set, the starting label replaces either reminder state and the
                // click listener is removed, so the button does nothing.
                if(begin){
                    skillGoodsViewHolder.btn_guest_buy.setBackgroundResource(R.drawable.bg_rect_red_13dp);
                    skillGoodsViewHolder.btn_guest_buy.setText("即将开始");
                    skillGoodsViewHolder.btn_guest_buy.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                    skillGoodsViewHolder.btn_guest_buy.setOnClickListener(null);
                }
            }
        }else if(itemViewType == STAGGERED_TITLE){
            //title has no data to bind
        }else if(itemViewType == STAGGERED_GOODS){
            StaggeredViewHolder staggeredGoodsViewHolder = (StaggeredViewHolder)holder;
            // typePass, the offset from the first hot-goods row, is the fallback index used when
            // no earlier limit-sale section exists.
            final int typePass = position - typePostion.get(STAGGERED_GOODS);
            int typePassSkill = typePass;
            if(typePostion.get(SKILL_BANNER)!=null){
                typePassSkill = position - typePostion.get(SKILL_BANNER);
            }
            else if(typePostion.get(SKILL_GOODS)!=null){
                typePassSkill = position - typePostion.get(SKILL_GOODS);
            }
            int typePassHotTi = typePassSkill;
            // The hot title becomes the base only when neither SKILL_BANNER nor SKILL_GOODS was
            // found, which is what the typePassSkill == typePass test detects.
            if(typePassSkill==typePass&&typePostion.get(STAGGERED_TITLE)!=null){
                typePassHotTi = position - typePostion.get(STAGGERED_TITLE);
            }
            // The index into limitSaleModelList is measured from the first row of the earliest
            // section present, in the order banner, skill goods, hot title. That works because
            // the first section present is taken, and limitSaleModelList holds one
            // entry per row in the same order as those appended types. For example, if
            // SKILL_BANNER starts at row 5 and this is row 9, the model at index 4 is used.
            final GoodBean goodsStandard = limitSaleModelList.get(typePassHotTi).getGood();
            // The image box is made square at imgWidth and its margins are reset to zero on every
            // bind, because a reused holder may still carry the top margin that tagged goods add
            // below.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) staggeredGoodsViewHolder.rl_stagger_good.getLayoutParams();
            layoutParams.width = imgWidth;
            layoutParams.height = imgWidth;
            layoutParams.setMargins(0, 0, 0, 0);
            staggeredGoodsViewHolder.rl_stagger_good.setLayoutParams(layoutParams);
            if (goodsStandard != null) {
                ImageLoadUtils.doLoadImageRound(staggeredGoodsViewHolder.iv_image_good, goodsStandard.getImgUrl(), R.drawable.bg_rect_grey_7dp_top2);
                staggeredGoodsViewHolder.rl_image.setVisibility(View.GONE);
                // Sold-out and status 8 each show a badge. Status 8 is checked second, so its
                // image wins when both hold. The badge is hidden first, so a reused holder starts
                // without one.
                if (goodsStandard.isSellOut()) {
                    staggeredGoodsViewHolder.iv_product_status.setImageResource(R.mipmap.cart_is_empty);
                    staggeredGoodsViewHolder.rl_image.setVisibility(View.VISIBLE);
                }
                if (goodsStandard.getStatus() == 8) {
                    staggeredGoodsViewHolder.iv_product_status.setImageResource(R.mipmap.cart_is_down);
                    staggeredGoodsViewHolder.rl_image.setVisibility(View.VISIBLE);
                }

                staggeredGoodsViewHolder.rl_top_activity.setVisibility(View.GONE);

                // Only one top tag shows, chosen in this order: clearance, then on sale, then a
                // non-empty special tag. Clearance and on-sale goods show the app price, and a
                // special tag shows the special price. Each tagged case pushes the image down by
                // design_5dp.
                if(goodsStandard.isIfDead()){
                    staggeredGoodsViewHolder.rl_top_activity.setVisibility(View.VISIBLE);
                    staggeredGoodsViewHolder.view_good_top.setBackgroundResource(R.mipmap.icon_qc_goodbg);
                    staggeredGoodsViewHolder.iv_good_tag.setImageResource(R.mipmap.icon_qc_goodtag);
                    staggeredGoodsViewHolder.tv_good_state.setText("清仓");
                    staggeredGoodsViewHolder.tv_price_qitag.setText("" + goodsStandard.getAppPrice());
                    staggeredGoodsViewHolder.tv_price_zj.setText("抄底价疯抢中");
                    layoutParams.setMargins(0, (int) activity.getResources().getDimension(R.dimen.design_5dp), 0, 0);
                    staggeredGoodsViewHolder.rl_stagger_good.setLayoutParams(layoutParams);
                }else if(goodsStandard.isIfSpecOfApp()){
                    staggeredGoodsViewHolder.rl_top_activity.setVisibility(View.VISIBLE);
                    staggeredGoodsViewHolder.view_good_top.setBackgroundResource(R.mipmap.icon_ms_goodbg);
                    staggeredGoodsViewHolder.iv_good_tag.setImageResource(R.mipmap.icon_ms_goodtag);
                    staggeredGoodsViewHolder.tv_good_state.setText("秒杀");
                    staggeredGoodsViewHolder.tv_price_qitag.setText("" + goodsStandard.getAppPrice());
                    // compareTo ignores scale, so an amount such as 0.00 also counts as zero and
                    // the fallback slogan is shown.
                    if(goodsStandard.getSpecialAmount()!=null&&goodsStandard.getSpecialAmount().compareTo(BigDecimal.ZERO)!=0){
                        staggeredGoodsViewHolder.tv_price_zj.setText("活动直降"+goodsStandard.getSpecialAmount()+"元");
                    }else{
                        staggeredGoodsViewHolder.tv_price_zj.setText("抄底价疯抢中");
                    }
                    layoutParams.setMargins(0, (int) activity.getResources().getDimension(R.dimen.design_5dp), 0, 0);
                    staggeredGoodsViewHolder.rl_stagger_good.setLayoutParams(layoutParams);
                }else if(!BBCUtil.isEmpty(goodsStandard.getSpecialTag())){
                    staggeredGoodsViewHolder.rl_top_activity.setVisibility(View.VISIBLE);
                    staggeredGoodsViewHolder.view_good_top.setBackgroundResource(R.mipmap.icon_tj_goodbg);
                    staggeredGoodsViewHolder.iv_good_tag.setImageResource(R.mipmap.icon_tj_goodtag);
                    staggeredGoodsViewHolder.tv_good_state.setText("特价");
                    staggeredGoodsViewHolder.tv_price_qitag.setText("" + goodsStandard.getSpecialPrice());
                    if(goodsStandard.getSpecialAmount()!=null&&goodsStandard.getSpecialAmount().compareTo(BigDecimal.ZERO)!=0){
                        staggeredGoodsViewHolder.tv_price_zj.setText("活动直降"+goodsStandard.getSpecialAmount()+"元");
                    }else{
                        staggeredGoodsViewHolder.tv_price_zj.setText("抄底价疯抢中");
                    }
                    layoutParams.setMargins(0, (int) activity.getResources().getDimension(R.dimen.design_5dp), 0, 0);
                    staggeredGoodsViewHolder.rl_stagger_good.setLayoutParams(layoutParams);
                }
                // The country line shows only when a country icon is set.
                if (BBCUtil.isEmpty(goodsStandard.getCountryIcon())) {
                    staggeredGoodsViewHolder.ll_country_tip.setVisibility(View.GONE);
                } else {
                    staggeredGoodsViewHolder.ll_country_tip.setVisibility(View.VISIBLE);
                    if (!BBCUtil.isEmpty(goodsStandard.getCountryIcon())) {
                        ImageLoadUtils.doLoadCircleImageUrl(staggeredGoodsViewHolder.iv_good_country, goodsStandard.getCountryIcon());
                    }
                    staggeredGoodsViewHolder.tv_good_country.setText(goodsStandard.getCountryBrandName());
                }
                staggeredGoodsViewHolder.tv_name_good.setText(goodsStandard.getGoodsName());
                //生成标签
                BBCUtil.addGoodTag(activity,staggeredGoodsViewHolder.pl_taglist,goodsStandard);

                // Host pricing shows the app price and the profit. Guest pricing shows the app
                // price with the market price struck through.
                if (type == 1) {
                    staggeredGoodsViewHolder.tv_host_price.setText("" + goodsStandard.getAppPrice());
                    staggeredGoodsViewHolder.tv_host_get_price.setText("" + goodsStandard.getProfit());
                    staggeredGoodsViewHolder.ll_guest_price.setVisibility(View.GONE);
                    staggeredGoodsViewHolder.ll_host_price.setVisibility(View.VISIBLE);
                    staggeredGoodsViewHolder.ll_zhuan.setVisibility(View.VISIBLE);
                }else{
                    staggeredGoodsViewHolder.tv_sale_price.setText("¥" + goodsStandard.getAppPrice());
                    staggeredGoodsViewHolder.tv_price.setText("¥" + goodsStandard.getMarketPrice());
                    staggeredGoodsViewHolder.ll_host_price.setVisibility(View.GONE);
                    staggeredGoodsViewHolder.ll_guest_price.setVisibility(View.VISIBLE);
                    staggeredGoodsViewHolder.tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    staggeredGoodsViewHolder.tv_price.getPaint().setAntiAlias(true);
                }
            }
            staggeredGoodsViewHolder.rl_stagger_good.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored when the model had no goods.
                    if (goodsStandard == null) {
                        return;
                    }
                    Intent intent = new Intent(activity, ProductInfoActivity.class);
                    intent.putExtra("withinbuyId", goodsStandard.getWithinBuyId());
                    intent.putExtra("goodsId", goodsStandard.getGoodsId());
                    ActivityUtil.getInstance().start(activity, intent);
                    // The logged index and the flow-log index are both the row's offset from the
                    // first hot-goods row. The position is fixed at bind time, while typePostion
                    // is read when the click happens.
                    MobclickAgent.onEvent(activity, "good_" + (position-typePostion.get(STAGGERED_GOODS)) + "_stagger", goodsStandard.getGoodsId());
                    if (homePresenter != null) {
                        homePresenter.reqInsertGoodsBillLogRateFlow(goodsStandard.getGoodsId(), "100106", "1001", position-typePostion.get(STAGGERED_GOODS), 1);
                    }
                }
            });
            // Binding the third row from the end sends message 11 to the outer handler before the
            // list's end is reached. For example, with 40 rows, binding row 37 triggers it. Only
            // hot-goods rows can trigger it, and it fires again each time that row is rebound.
            if(position==getItemCount()-3){
                if (handler != null) {
                    handler.sendEmptyMessage(11);
                }
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        return typeList.get(position);
    }

    @Override
    public int getItemCount() {
        return typeList.size();
    }

    /**
     * Under a StaggeredGridLayoutManager, every row other than a hot-goods item is made full span,
     * so headers, the tab and limit-sale rows take the whole width and only goods items share
     * columns. The type is read at the holder's layout position.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams && getItemViewType(holder.getLayoutPosition()) !=STAGGERED_GOODS) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            lp.setFullSpan(true);
        }
    }

    /**
     * Holds the banner card view. Like the other holders, it binds its annotated fields with
     * ButterKnife in the constructor.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_banner)
        ShareCardView homeBanner;

        BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class NaviViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_home_guide)
        RecyclerView rvHomeGuide;
        @BindView(R.id.rl_home_guide_indicator)
        RelativeLayout rlHomeGuideIndicator;
        @BindView(R.id.iv_home_guide_indicator)
        View ivHomeGuideIndicator;

        /**
         * Created in onCreateViewHolder and kept so that each bind can call setGuides on it.
         */
        NewHomeGuideAdapter adapter;

        NaviViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class TangramViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_atheme)
        MyListView homeAtheme;

        /**
         * Created in onCreateViewHolder and given fresh data on each bind.
         */
        HomeAThemeAdapter homeAThemeAdapter;

        TangramViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ThemeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_theme_title)
        TextView tvThemeTitle;
        @BindView(R.id.iv_good_banner)
        RoundedImageView ivGoodBanner;
        @BindView(R.id.rv_bannergood_list)
        PullToRefreshRecyclerView rvBannergoodList;
        /**
         * Both stay null until this holder is first bound as a theme row. A null rv_bannergood
         * tells onBindViewHolder to run the one-time strip setup, and a null adapter tells it to
         * create the strip adapter.
         */
        RecyclerView rv_bannergood;
        HomeBannerGoodAdapter2 adapter;

        ThemeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the time-slot tab, whose view is copied into the adapter's homeTab field when the
     * holder is created.
     */
    public static class TabViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_tab)
        HomeTab homeTab;

        TabViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class SkillBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_good_banner)
        ImageView ivGoodBanner;
        @BindView(R.id.rv_bannergood_list)
        PullToRefreshRecyclerView rvBannergoodList;

        SkillBannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class SkillGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_image2)
        RelativeLayout rl_image2;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        /**
         * Receives the goods name when the row is bound.
         */
        @BindView(R.id.tv_product_sale_price)
        TextView tv_product_name;
        @BindView(R.id.tv_product_desc)
        TextView tv_product_desc;
        @BindView(R.id.tv_msjs)
        TextView tv_msjs;
        @BindView(R.id.progress_bar)
        TextPrograssBar progress_bar;
        @BindView(R.id.tv_sale_volume)
        TextView tv_sale_volume;
        @BindView(R.id.btn_buy)
        TextView btn_buy;
        @BindView(R.id.btn_share)
        TextView btn_share;
        @BindView(R.id.btn_guest_buy)
        TextView btn_guest_buy;

        @BindView(R.id.ll_host_price2)
        LinearLayout ll_host_price2;
        @BindView(R.id.tv_host_price2)
        TextView tv_host_price2;
        @BindView(R.id.tv_host_get_price2)
        TextView tv_host_get_price2;

        @BindView(R.id.ll_guest_price2)
        LinearLayout ll_guest_price2;
        @BindView(R.id.ll_zhuan2)
        LinearLayout ll_zhuan2;
        @BindView(R.id.tv_hua_price)
        TextView tv_hua_price;
        @BindView(R.id.tv_price2)
        TextView tv_price2;
        @BindView(R.id.tv_sale_price2)
        TextView tv_sale_price2;
        @BindView(R.id.pl_taglist2)
        PredicateLayout pl_taglist2;
        SkillGoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_title)
        LinearLayout llTitle;

        TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views for one hot-goods item: the square image with its status badge, the optional top tag,
     * the country line, the name, the tags and the host or guest price block.
     */
    static class StaggeredViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.rl_content_good)
        LinearLayout rl_content_good;
        @BindView(R.id.rl_stagger_good)
        RelativeLayout rl_stagger_good;
        @BindView(R.id.rl_image)
        RelativeLayout rl_image;
        @BindView(R.id.iv_image_good)
        RoundedImageView iv_image_good;
        @BindView(R.id.iv_product_status)
        ImageView iv_product_status;

        @BindView(R.id.rl_top_activity)
        RelativeLayout rl_top_activity;
        @BindView(R.id.view_good_top)
        View view_good_top;
        @BindView(R.id.iv_good_tag)
        ImageView iv_good_tag;
        @BindView(R.id.tv_good_state)
        TextView tv_good_state;
        @BindView(R.id.tv_price_qitag)
        TextView tv_price_qitag;
        @BindView(R.id.tv_price_rc)
        TextView tv_price_rc;
        @BindView(R.id.tv_price_zj)
        TextView tv_price_zj;

        @BindView(R.id.ll_country_tip)
        LinearLayout ll_country_tip;
        @BindView(R.id.iv_good_country)
        CircleImageView iv_good_country;
        @BindView(R.id.tv_good_country)
        TextView tv_good_country;
        @BindView(R.id.tv_name_good)
        TextView tv_name_good;
        @BindView(R.id.pl_taglist)
        PredicateLayout pl_taglist;

        //赚
        @BindView(R.id.ll_zhuan)
        LinearLayout ll_zhuan;
        @BindView(R.id.tv_host_price)
        TextView tv_host_price;
        @BindView(R.id.tv_host_get_price)
        TextView tv_host_get_price;

        @BindView(R.id.ll_host_price)
        LinearLayout ll_host_price;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_sale_price)
        TextView tv_sale_price;
        @BindView(R.id.ll_guest_price)
        LinearLayout ll_guest_price;

        StaggeredViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
