/*
 * Shows a category or theme page made of a banner image, a grid of sub-category tiles and a
 * sortable, paged product list. initData reads categoryId, themeId and categoryName from the
 * intent and calls reloadData, which asks the presenter for the theme detail and the first product
 * page. When a request finishes, update is invoked with a string naming it, and fills the banner,
 * the grid or the list. The sort tabs and the Handler send further product requests using the
 * shared sort, order and categoryId fields, and the Handler also starts a share request whose
 * result opens a share dialog.
 */
package com.ellanor.sudian.ui.good;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.BaseActivity;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.Category3Adapter;
import com.ellanor.sudian.adapter.CommonProductAdapter2;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.model.api.Brand;
import com.ellanor.sudian.model.api.Category;
import com.ellanor.sudian.model.local.ClassifyModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.ClassifyPresenter;
import com.ellanor.sudian.ui.widget.CustomGridView;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * 分类
 */

public class BannerClassActivity extends BaseActivity<ClassifyPresenter> {

    @BindView(R.id.appbar_class_fragment)
    AppBarLayout appbar_class_fragment;
    @BindView(R.id.iv_class_fragment)
    ImageView iv_class_fragment;
    @BindView(R.id.gv_class_fragment)
    CustomGridView gv_class_fragment;
    @BindView(R.id.rv_classfragment)
    RecyclerView rv_classfragment;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.tv_hot_sale)
    TextView tvHotSale;
    @BindView(R.id.tv_up_new)
    TextView tvUpNew;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.iv_arrow_up)
    ImageView ivArrowUp;
    @BindView(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @BindView(R.id.iv_back_to_top)
    ImageView ivBackTop;

    /**
     * Grid items built by getCategoryList; update refills this same list in place and then
     * notifies the grid adapter that was built with it.
     */
    private List<Brand> categoryList;
    private Category3Adapter category3Adapter;
    private CommonProductAdapter2 adapter;

    /**
     * 1 when BBCUtil.ifBillVip holds and 0 otherwise, recomputed on each reloadData; it is passed
     * to the product adapter and the share dialog, and decides whether the profit tab is visible.
     */
    private int type = 0;
    private ObjectAnimator animator;
    /**
     * True while the price tab is in ascending order. Each price click flips it and every other
     * tab clears it, so a price click after another tab always starts ascending.
     */
    private boolean upPrice;
    /**
     * Sort key and order sent with every product request; the defaults "zh" and "" match the
     * newest tab, which initView shows in bold.
     */
    private String sort = "zh";
    private String order = "";
    private ActivityBean theme;
    /**
     * Running sum of negated scroll deltas since the last goTop; scrolling down makes it negative,
     * which is why its absolute value is compared.
     */
    private int totalDy = 0;
    /**
     * Profit of the goods being shared, saved from the share message and copied onto the share
     * bean when the share info arrives.
     */
    private double profit;
    /**
     * Both ids default to 0 when the intent lacks them; a categoryId of 0 makes every product
     * request send an empty topCategory.
     */
    private long categoryId;
    private long themeId;
    private String categoryName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_banner_class;
    }

    @Override
    public void initView() {
        initTitleBar(true,"");
        initLoading();
        tvUpNew.getPaint().setFakeBoldText(true);

        int width = BBCUtil.getDisplayWidth(this);
        // Banner height is the width times 0.4533...; on a 1080 px wide screen that is (int)489.6
        // = 489 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, (int)(width * 0.4533333333333333));
        iv_class_fragment.setLayoutParams(params);

        rv_classfragment.setLayoutManager(new LinearLayoutManager(this));
        rv_classfragment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down. Example: display height 1920 and 2000 px
                // scrolled down gives totalDy -2000, and 2000 > 1920 shows the back-to-top button;
                // scrolling back up 100 px gives -1900 and hides it again.
                totalDy = totalDy - dy;
                if(Math.abs(totalDy) > BBCUtil.getDisplayHeight(BannerClassActivity.this)){
                    ivBackTop.setVisibility(View.VISIBLE);
                }else {
                    ivBackTop.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new ClassifyPresenter(this, ClassifyModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null){
            categoryId = intent.getLongExtra("categoryId",0);
            themeId = intent.getLongExtra("themeId", 0);
            categoryName = intent.getStringExtra("categoryName");
            // The title is set only for a non-empty name; otherwise update may later fall back to
            // the theme title.
            if(!BBCUtil.isEmpty(categoryName))
            setTitle(categoryName);
        }

        // Runs after the extras are read because reloadData sends categoryId and themeId with its
        // requests.
        reloadData(true);
    }

    @OnClick(R.id.iv_class_fragment)
    public void goTheme(){
        // theme stays null until the theme detail has arrived, so taps before that do nothing.
        if(theme == null){return;}

        // A non-empty link takes precedence; otherwise the theme page opens only for a positive
        // id, which is passed as a string.
        if(!BBCUtil.isEmpty(theme.getAdrUrl())){
            SDJumpUtil.goWhere(this, theme.getAdrUrl());
        }else {
            if(theme.getId() > 0){
                Intent intent = new Intent(this, BannerThemeActivity.class);
                intent.putExtra("id", "" + theme.getId());
                intent.putExtra("title", theme.getTitle());
                ActivityUtil.getInstance().start(this, intent);
            }
        }
    }

    @OnClick(R.id.iv_back_to_top)
    public void goTop(){
        // Reset so that scrolling counts from the top again.
        totalDy = 0;
        rv_classfragment.scrollToPosition(0);
        // 展开表头
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appbar_class_fragment.getLayoutParams()).getBehavior();
        // Only an AppBarLayout.Behavior exposes the offset; setting it to 0 moves a collapsed app
        // bar back to fully expanded, since scrollToPosition moves only the list.
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appBarBehavior.setTopAndBottomOffset(0);
            }
        }
        ivBackTop.setVisibility(View.GONE);
    }


    @Override
    public void update(Observable o, Object arg) {
        // arg names the finished request, and each branch reads that request's result from the
        // presenter's model.
        if("reqThemeDetail".equals(arg)){
            // This local shadows the field; this.categoryList below refers to the field.
            List<Category> categoryList = ((SearchModel)presenter.model).getGoodsCategories();
            theme = presenter.model.getTheme();
            if(theme != null){
                if(!BBCUtil.isEmpty(theme.getImgUrl())){
                    iv_class_fragment.setVisibility(View.VISIBLE);
                    ImageLoadUtils.doLoadImageUrl(iv_class_fragment, theme.getImgUrl());
                }else {
                    iv_class_fragment.setVisibility(View.GONE);
                }
                // The theme title is used only when the intent gave no category name.
                if(BBCUtil.isEmpty(categoryName) && !BBCUtil.isEmpty(theme.getTitle())){
                    setTitle(theme.getTitle());
                }
            }
            // The list is refilled in place rather than replaced, so the adapter created on the
            // first response only needs notifying afterwards.
            if(this.categoryList == null)
                this.categoryList = new ArrayList<>();
            this.categoryList.clear();
            this.categoryList.addAll(getCategoryList(categoryList));
            if(category3Adapter == null){
                category3Adapter = new Category3Adapter(BannerClassActivity.this, this.categoryList, 2, categoryName, categoryId, true);
                gv_class_fragment.setAdapter(category3Adapter);
            }else {
                category3Adapter.notifyDataSetChanged();
            }

        }else if("reqSolrByParam".equals(arg)){
            // The adapter is created on the first response only; later responses, including
            // appended pages, just notify it. setType runs each time because reloadData may have
            // changed the VIP type.
            List beanList = ((SearchModel)presenter.model).getGoodBeanList();
            if(adapter == null){
                adapter = new CommonProductAdapter2(this, beanList, handler,0);
                adapter.setType(type);
                rv_classfragment.setAdapter(adapter);
            }else {
                adapter.setType(type);
                adapter.notifyDataSetChanged();
            }
        }else if("reqShareGoodInfo".equals(arg)){
            // profit was stored by the handler's share message before reqShareInfo was called.
            if(presenter.model.getShareBean() != null){
                presenter.model.getShareBean().setProfit(profit);
                CommonShareDialog dialog = new CommonShareDialog(this,presenter.model.getShareBean(), type, false);
            }
        }
    }

    /**
     * Each tab paints itself red and bold and the others black and normal, sets sort and order,
     * then requests the first page (append false). Resulting values: profit gives ("profit","2"),
     * sales ("xl","2"), newest ("zh",""), price ("price","1") ascending or ("price","2")
     * descending. The price tab is reached through its ll_price container, whose id is the one
     * matched here.
     */
    @OnClick({R.id.tv_profit, R.id.tv_hot_sale, R.id.tv_up_new, R.id.ll_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_profit://利润优先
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
            case R.id.tv_hot_sale://销量优先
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
            case R.id.tv_up_new://最新上架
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
            case R.id.ll_price://价格
                tvOrderPrice.setTextColor(getResources().getColor(R.color.colorRedMain));
                tvProfit.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvHotSale.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvUpNew.setTextColor(getResources().getColor(R.color.colorBlackText3));

                tvUpNew.getPaint().setFakeBoldText(false);
                tvProfit.getPaint().setFakeBoldText(false);
                tvHotSale.getPaint().setFakeBoldText(false);
                tvOrderPrice.getPaint().setFakeBoldText(true);

                // First price click: false becomes true, ascending with order "1"; a second click:
                // true becomes false, descending with order "2".
                upPrice = !upPrice;
                if (upPrice) {//升序
                    ivArrowUp.setImageResource(R.mipmap.order_red_up);
                    ivArrowDown.setImageResource(R.mipmap.order_black_down);
                    sort = "price";
                    order = "1";
                } else {//降序
                    ivArrowUp.setImageResource(R.mipmap.order_black_up);
                    ivArrowDown.setImageResource(R.mipmap.order_red_down);
                    sort = "price";
                    order = "2";
                }
                break;
            default:
                break;
        }

        Map<String,Object> param = new HashMap<>();
        // topCategory is the id when positive and an empty string otherwise; the handler and
        // reloadData apply the same rule.
        if(categoryId > 0){
            param.put("topCategory", categoryId);
        }else {
            param.put("topCategory", "");
        }
        presenter.reqSolrByParam(param, sort, order, false);
    }

    /**
     * Maps categories to Brand tiles for the grid, copying id, logo, name, link and target type.
     * Only the first 7 are copied, and when there are more than 7 an extra tile named 全部 with id
     * -1 is appended. Example: 10 categories give 8 tiles, exactly 7 give 7, and null or empty
     * input gives an empty list.
     */
    public List<Brand> getCategoryList(List<Category> sourceList){
        List<Brand> brandList = new ArrayList<>();
        //当前分类不为空 且大于0 才返回
        if(sourceList != null && sourceList.size() > 0){
                int count = sourceList.size();
                if (count > 7){
                    count = 7;
                }
            for (int i = 0; i < count; i++) {
                Category category = sourceList.get(i);
                Brand brand = new Brand();
                brand.setId( category.getId());
                brand.setBrandLogo(category.getImgUrl());
                brand.setBrandName(category.getCategoryName());
                brand.setActivityAdrUrl(category.getActivityAdrUrl());
                brand.setTargetType(category.getTargetType());

                brandList.add(brand);
            }
            // Checks sourceList.size() rather than the capped count, so the extra tile appears
            // only when categories were cut off.
            if (sourceList.size() > 7) {
                Brand brand = new Brand();
                brand.setBrandName("全部");
                brand.setId(-1L);
                brandList.add(brand);
            }
        }
        return brandList;
    }

    /**
     * Handles messages sent to it; it is handed to the product adapter in update. what 0 loads the
     * next page when the presenter reports more, and what 10 starts a share request for the goods
     * named in the message bundle.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (presenter.haveMore) {//有更多数据
                        //请求下一页数据
                        Map<String, Object> param = new HashMap<>();
                        if(categoryId > 0){
                            param.put("topCategory", categoryId);
                        }else {
                            param.put("topCategory", "");
                        }
                        // append is true here, unlike the tab and reload requests, which fetch the
                        // first page.
                        presenter.reqSolrByParam(param, sort, order, true);
                    }
                    break;
                case 10://分享
                    Bundle bundle = msg.getData();
                    // profit is kept until update handles reqShareGoodInfo; the bundle must
                    // contain goodsId because toString is called on it.
                    profit = bundle.getDouble("profit");
                    showWaitDialog();
                    presenter.reqShareInfo(bundle.get("goodsId").toString(), "4");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 重新请求主题详情和商品列表
     */
    public void reloadData(boolean showLoading) {
        // type is recomputed on every reload, so a change in VIP state shows or hides the profit
        // tab.
        if(BBCUtil.ifBillVip(this)){    // vip
            type = 1;
        }else {
            type = 0;
        }

        // Without a presenter nothing is requested and the tab visibility is left as is.
        if (presenter != null) {
            if (type == 1) {
                tvProfit.setVisibility(View.VISIBLE);
            } else {
                tvProfit.setVisibility(View.GONE);
            }

            if(showLoading){
                showWaitDialog();
            }

            // Both requests go out together; update handles each result by its own key,
            // independent of arrival order.
            presenter.reqThemeDetail(themeId + "");
            Map<String,Object> param = new HashMap<>();
            if(categoryId > 0){
                param.put("topCategory", categoryId);
            }else {
                param.put("topCategory", "");
            }
            presenter.reqSolrByParam(param, sort, order, false);
        }
    }

    @Override
    public void refreshNet() {
        super.refreshNet();
        reloadData(true);
    }
}
