/*
 * Shows a product list for one theme, read from the launching Intent's "id" extra. initData
 * requests the theme details, and update() handles every presenter result by the request name in
 * arg. If the theme has tags, update() builds one BannerThemeFragment per tag inside a tab layout;
 * otherwise it shows a single list here and loads goods itself, using the within-buy search when
 * fromInbuy is set. Adapters post messages to handler for paging, goods sharing and royalty tips,
 * and those results also come back through update(). App bar offset listeners allow
 * pull-to-refresh only while the header is fully expanded.
 */
package com.ellanor.sudian.ui.good;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevik.mytablayout.CustomeTablayout;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.CommonProductAdapter2;
import com.ellanor.sudian.adapter.InBuyCommonAdapter;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.model.api.ClassTagBean;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.InbuyAddInfoBean;
import com.ellanor.sudian.model.api.InbuyRoyaltyTipBean;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.myinterface.BackTopI;
import com.ellanor.sudian.presenter.ClassifyPresenter;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.ui.widget.dialog.InBuyPriceTipDailog;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;
import com.ellanor.sudian.util.BBCUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * 作用:主题
 */

public class BannerThemeActivity extends BaseLangActivity<ClassifyPresenter> implements BackTopI {

    /**
     * Theme id from the "id" extra; it is sent as "themeId" in every detail, search and share
     * request made here.
     */
    private String themeId;
    /**
     * May become null from the Intent; if it is still empty after the detail load, the theme's own
     * title replaces it.
     */
    private String title = "";
    /**
     * Passed unchanged to each tab fragment and to the product adapter's setMobclickAgent.
     */
    private String fpostion;
    /**
     * Fraction of the app bar scrolled away, shared by both offset listeners: 0 when expanded, 1
     * when collapsed; e.g. offset -170 with range 340 gives 0.5.
     */
    private float percentage;
    /**
     * One fragment per tag, indexed like ctLayout's tabs; stays null in single-list mode.
     */
    private BannerThemeFragment fragments[];

    /**
     * Single-list layout; update() makes exactly one of layout_theme1 and layout_theme2 visible.
     */
    @BindView(R.id.layout_theme1)
    RelativeLayout layout_theme1;
    @BindView(R.id.layout_theme2)
    RelativeLayout layout_theme2;

    /**
     * Pull-to-refresh around the single list; its header spins animator while reloading.
     */
    @BindView(R.id.sw_banner_theme)
    RefreshLayout sw_banner_theme;
    @BindView(R.id.appbar_theme1)
    AppBarLayout appbar_theme1;
    @BindView(R.id.iv_image1)
    ImageView iv_image1;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * App bar of the tabbed layout; goTop expands it.
     */
    @BindView(R.id.appbar_theme)
    AppBarLayout appbar_theme;
    @BindView(R.id.lang_iv_right)
    ImageView lang_iv_right;
    @BindView(R.id.ct_layout)
    CustomeTablayout ctLayout;
    @BindView(R.id.iv_image)
    ImageView iv_image;

    /**
     * Adapter for plain search results, created on the first reqSolrByParam result and reused
     * after that.
     */
    private CommonProductAdapter2 adapter;
    private ShareBean shareBean;
    /**
     * 1 when BBCUtil.ifBillVip is true, else 0; given to the product adapter and the goods share
     * dialog, and recomputed in refreshNet.
     */
    private int type;
    /**
     * Rotation of the loading icon in the refresh header; started on pull and stopped 3000 ms
     * after each update().
     */
    private ObjectAnimator animator;

    private boolean fromInbuy; //是否来自淘专
    private String withinBuyId,classifyId;
    /**
     * Adapter for within-buy results; the add, delete and addToInbuy branches change the item at
     * its getPos().
     */
    private InBuyCommonAdapter adapter2;
    /**
     * Set by handler message 10 just before a goods share request, then copied into the share bean
     * when reqShareGoodInfo arrives.
     */
    private double profit; //定制化收益，赚XX元

    @Override
    public int getLayoutId() {
        return R.layout.activity_banner_theme;
    }


    @Override
    public void initView() {
        initLoading();

        int width = BBCUtil.getDisplayWidth(this);
        // Header height is 0.4533… of the screen width, e.g. width 1080 gives 489.6, cast to 489;
        // both header images share the same LayoutParams.
        CollapsingToolbarLayout.LayoutParams layoutParams = new CollapsingToolbarLayout.LayoutParams(width, (int) (width * 0.4533333333333333));
        iv_image.setLayoutParams(layoutParams);
        iv_image1.setLayoutParams(layoutParams);


        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // Inflated without a parent because the refresh layout takes it as its header.
        View view = LayoutInflater.from(this).inflate(R.layout.include_loading, null);
        animator = ObjectAnimator.ofFloat(view.findViewById(R.id.iv_loading_top), "rotation", 0.0f, 360.0f);
        sw_banner_theme.setRefreshHeader(view);
        if (sw_banner_theme != null) {
            // Pulling reloads the first page (false as the last flag, against true for paging in
            // handler), through the same search choice as update().
            sw_banner_theme.setRefreshListener(new RefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    sw_banner_theme.startAnim(animator);
                    Map<String, Object> param = new HashMap<>();
                    param.put("themeId", themeId);
                    // withinBuyId is only sent when non-empty.
                    if (!BBCUtil.isEmpty(withinBuyId)){
                        param.put("withinBuyId", withinBuyId);
                    }
                    if (fromInbuy){
                        presenter.reqInbuySolrByParam(param,"","",false,withinBuyId);
                    }else {
                        presenter.reqSolrByParam(param,"","",false);
                    }
                }
            });
        }
        // Tabbed mode: only the current tab's refresh is enabled, and only while the header is
        // fully expanded, so a pull while collapsed scrolls the header instead.
        appbar_theme.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                try {
                    // fragments is null until tags arrive, so offsets reported before then are
                    // ignored.
                    if (fragments != null && fragments.length > 0) {
                        int totalScrollRange = appBarLayout.getTotalScrollRange();
                        percentage = (1.0f * Math.abs(verticalOffset)) / totalScrollRange;
                        if (percentage == 0) {
                            //设置滑动
                            fragments[ctLayout.getPostion()].sw_banner_theme.setEnabled(true);
                        } else {
                            //设置滑动为不可滑动状态
                            fragments[ctLayout.getPostion()].sw_banner_theme.setEnabled(false);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        // Single-list mode: same rule, applied to this activity's own refresh layout.
        appbar_theme1.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                try {
                    int totalScrollRange = appBarLayout.getTotalScrollRange();
                    percentage = (1.0f * Math.abs(verticalOffset)) / totalScrollRange;
                    if (percentage == 0) {
                        //设置滑动
                        sw_banner_theme.setEnabled(true);
                    } else {
                        //设置滑动为不可滑动状态
                        sw_banner_theme.setEnabled(false);
                    }
                } catch (Exception e) {
                }
            }
        });
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Downward scrolling has positive dy, so totalDy goes negative; abs() measures the
                // distance from the top either way.
                totalDy -= dy;
                // E.g. with a 1920 px screen, scrolling 2000 px down shows the back-to-top button
                // and scrolling back above 1920 hides it.
                if (Math.abs(totalDy) > BBCUtil.getDisplayHeight(BannerThemeActivity.this)) {
                    ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    ivBackTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Scroll distance of rv_list tracked by the scroll listener; reset by backTop.
     */
    private int totalDy = 0;
    @BindView(R.id.iv_back_to_top)
    ImageView ivBackTop;

    @OnClick(R.id.iv_back_to_top)
    public void backTop() {
        totalDy = 0;
        rv_list.scrollToPosition(0);
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appbar_theme1.getLayoutParams();
        CoordinatorLayout.Behavior behavior = lp.getBehavior();
        // Only an AppBarLayout.Behavior can be moved this way; any other behavior leaves the bar
        // as it is.
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
        ivBackTop.setVisibility(View.GONE);
    }

    @Override
    public void initPresenter() {
        // update() casts presenter.model to SearchModel, so the model class must stay SearchModel.
        presenter = new ClassifyPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Extras that are absent leave the strings null and fromInbuy false.
        if (intent != null) {
            themeId = intent.getStringExtra("id");
            title = intent.getStringExtra("title");
            fpostion = intent.getStringExtra("fpostion");
            fromInbuy = intent.getBooleanExtra("fromInbuy",false);
            withinBuyId = intent.getStringExtra("withinBuyId");
            classifyId = intent.getStringExtra("classifyId");
        }

        if (BBCUtil.ifBillVip(this)) {
            type = 1;
        } else {
            type = 0;
        }
        // The share icon requests theme share info with kind "1"; the result comes back as
        // "reqShareInfo".
        initTitleBar(true, title, R.mipmap.share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWaitDialog();
                presenter.reqShareInfo(themeId, "1");
            }
        });
        showWaitDialog();
        // The first request; everything else on screen follows from its "reqThemeDetail" result.
        presenter.reqThemeDetail(themeId);
    }

    @Override
    public void update(Observable o, Object arg) {
        sw_banner_theme.refreshComplete();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sw_banner_theme.stopAnim(animator);
            }
        }, 3000);
        if ("reqThemeDetail".equals(arg)) {
            ActivityBean themeBean = ((SearchModel) presenter.model).getTheme();
            if (themeBean != null) {
                // An empty image URL hides both header images so they take no space.
                if (!BBCUtil.isEmpty(themeBean.getTopImgUrl())) {//没值就隐藏,以免占位置,让人体验不好
                    iv_image.setVisibility(View.VISIBLE);
                    ImageLoadUtils.doLoadImageUrl(iv_image, themeBean.getTopImgUrl());
                    iv_image1.setVisibility(View.VISIBLE);
                    ImageLoadUtils.doLoadImageUrl(iv_image1, themeBean.getTopImgUrl());
                } else {
                    iv_image.setVisibility(View.GONE);
                    iv_image1.setVisibility(View.GONE);
                }
                // A title from the Intent is kept; the theme's title is used only when none was
                // given.
                if(BBCUtil.isEmpty(title)) {
                    title = themeBean.getTitle();
                    setTitle(title);
                }
            }
            List<ClassTagBean> tagList = ((SearchModel) presenter.model).getTagList();
            // Tabbed mode: each fragment gets the tag's id as "id" instead of the theme id, plus
            // the same fpostion and within-buy options.
            if (tagList != null && tagList.size() > 0) {
                layout_theme1.setVisibility(View.GONE);
                layout_theme2.setVisibility(View.VISIBLE);
                fragments = new BannerThemeFragment[tagList.size()];
                String[] titles = new String[tagList.size()];
                for (int i = 0; i < tagList.size(); i++) {
                    titles[i] = tagList.get(i).getTagName();
                    fragments[i] = new BannerThemeFragment();
                    // Lets the fragment call goTop to expand this activity's tabbed app bar.
                    fragments[i].setBackTopI(BannerThemeActivity.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tagList.get(i).getId());
                    bundle.putString("fpostion", fpostion);
                    bundle.putBoolean("fromInbuy",fromInbuy);
                    bundle.putString("withinBuyId",withinBuyId);
                    bundle.putString("classifyId",classifyId);
                    fragments[i].setArguments(bundle);
                }
                // More than 4 tags selects tab layout mode 0, otherwise mode 1; e.g. 5 tags gives
                // 0 and 3 tags give 1.
                if (tagList.size() > 4) {
                    ctLayout.init(0, fragments, titles, getSupportFragmentManager());
                } else {
                    ctLayout.init(1, fragments, titles, getSupportFragmentManager());
                }
                ctLayout.setTextColor(Color.parseColor("#262626"), getResources().getColor(R.color.colorRedMain));
                ctLayout.reflex2(this);
                // Opens on the first tag.
                ctLayout.select(0);
            } else {
                // No tags: show the single list and load its first page, as a pull-to-refresh
                // would.
                layout_theme1.setVisibility(View.VISIBLE);
                layout_theme2.setVisibility(View.GONE);
                showWaitDialog();
                Map<String, Object> param = new HashMap<>();
                param.put("themeId", themeId);
                if (!BBCUtil.isEmpty(withinBuyId)){
                    param.put("withinBuyId", withinBuyId);
                }
                if (fromInbuy){
                    presenter.reqInbuySolrByParam(param,"","",false,withinBuyId);
                }else {
                    presenter.reqSolrByParam(param,"","",false);
                }

            }
        }  else if ("reqSolrByParam".equals(arg)) {
            List<GoodBean> beans = ((SearchModel) presenter.model).getGoodBeanList();
            // Later pages only notify the adapter, which was built on the model's goods list.
            if (adapter == null) {
                adapter = new CommonProductAdapter2(this, beans,handler,0);
                adapter.setType(type);
                adapter.setMobclickAgent(1,fpostion);
                rv_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }else if ("reqInbuySolrByParam".equals(arg)){
            List<GoodBean> beans = ((SearchModel) presenter.model).getGoodBeanList();
            // Within-buy results use their own adapter and background colour.
            rv_list.setBackgroundResource(R.color.colorBackGroud);
            if (adapter2 == null) {
                adapter2 = new InBuyCommonAdapter(this, beans, presenter, 1,handler,0);
                adapter2.setWithinBuyId(withinBuyId);
                adapter2.setClassifyId(classifyId);
                rv_list.setAdapter(adapter2);
            } else {
                adapter2.notifyDataSetChanged();
            }
        } else if ("reqShareInfo".equals(arg)) {
            shareBean = ((SearchModel) presenter.model).getShareBean();
            if (shareBean != null) {
                CommonShareDialog dialog = new CommonShareDialog(this, shareBean);
            }
        } else if ("reqShareGoodInfo".equals(arg)){
            shareBean = ((SearchModel) presenter.model).getShareBean();
            if (shareBean != null) {
                shareBean.setProfit(profit);
                CommonShareDialog dialog = new CommonShareDialog(this, shareBean,type,false);
            }
        } else if ("reqNowInbuyAdd".equals(arg)){
            //添加到淘专
            InbuyAddInfoBean inbuyAddInfoBean = ((ClassifyPresenter) presenter).model.getInbuyAddInfoBean();
            // After the toast, the item at adapter2.getPos() is updated: type 0 sets
            // withinbuyState to 1, type 1 marks it as in the within-buy library, and any other
            // type changes nothing but still refreshes.
            if (inbuyAddInfoBean != null) {
                if (!BBCUtil.isEmpty(inbuyAddInfoBean.getToast())) {
                    ToastUtil.show(this, inbuyAddInfoBean.getToast());
                }
                if (adapter2 == null) {
                    return;
                }
                GoodBean goodBean = adapter2.getItem(adapter2.getPos());
                if (goodBean == null) {
                    return;
                }
                if (inbuyAddInfoBean.getType() == 0) {
                    goodBean.setWithinbuyState(1);
                } else if (inbuyAddInfoBean.getType() == 1) {
                    goodBean.setInWithinbuyLib(true);
                }
                adapter2.notifyDataSetChanged();
            }
        }else if ("addToInbuy".equals(arg)){
            // Marks the item at the adapter's current position as in the within-buy library.
            if (adapter2 == null) {
                return;
            }
            GoodBean goodBean = adapter2.getItem(adapter2.getPos());
            if (goodBean == null) {
                return;
            }
            goodBean.setInWithinbuyLib(true);
            adapter2.notifyDataSetChanged();
        }else if ("reqInbuyGoodDel".equals(arg)){
            // Deletion resets withinbuyState to 0, undoing the type 0 add.
            if (adapter2 == null) {
                return;
            }
            GoodBean goodBean = adapter2.getItem(adapter2.getPos());
            // As in the other branches, nothing is done when the goods is missing.
            if (goodBean == null) {
                return;
            }
            goodBean.setWithinbuyState(0);
            adapter2.notifyDataSetChanged();
        } else if ("reqInbuyRoyaltyTips".equals(arg)){
            // Opens a price tip dialog from the returned title, content and explanation.
            InbuyRoyaltyTipBean inbuyRoyaltyTipBean = ((ClassifyPresenter) presenter).model.getInbuyRoyaltyTipBean();
            if (inbuyRoyaltyTipBean != null){
                InBuyPriceTipDailog dailog = new InBuyPriceTipDailog(this,inbuyRoyaltyTipBean.getTitle(),
                        inbuyRoyaltyTipBean.getContent(),"",inbuyRoyaltyTipBean.getExplain());
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so a share started from the share dialogs can finish.
        UMShareAPI.get(BannerThemeActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void refreshNet() {
        super.refreshNet();
        if (BBCUtil.ifBillVip(this)) {
            type = 1;
        } else {
            type = 0;
        }
        showWaitDialog();
        presenter.reqThemeDetail(themeId);
    }

    // 0: 加载下一页, 10: 商品分享, 20: 淘专收益提示
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    // The next page is requested only while the presenter reports haveMore; true
                    // as the last flag marks loading more.
                    if(((ClassifyPresenter)presenter).haveMore) {
                        Map<String,Object> map = new HashMap<>();
                        map.put("themeId", themeId);
                        if (!BBCUtil.isEmpty(withinBuyId)){
                            map.put("withinBuyId", withinBuyId);
                        }
                        if (fromInbuy){
                            presenter.reqInbuySolrByParam(map,"","",true,withinBuyId);
                        }else {
                            presenter.reqSolrByParam(map,"","",true);
                        }
                    }
                    break;
                case 10:
                    Bundle b = msg.getData();
                    // profit is stored now and applied when the share result returns; kind "4" is
                    // used here, where the title bar uses "1".
                    profit = b.getDouble("profit");
                    showWaitDialog();
                    // The sender must put "goodsId" in the bundle, or toString() fails on null.
                    presenter.reqShareInfo(b.get("goodsId").toString(), "4");
                    break;
                case 20:
                    // msg.obj must hold the goods id as a String.
                    String withinBuyGoodsId = (String) msg.obj;
                    showWaitDialog();
                    presenter.reqInbuyRoyaltyTips(withinBuyGoodsId);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void goTop() {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appbar_theme.getLayoutParams();
        CoordinatorLayout.Behavior behavior = lp.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }
}
