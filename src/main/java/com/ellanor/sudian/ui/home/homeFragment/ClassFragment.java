/*
 * Shows a category page made of a theme banner, a grid of up to seven subcategories plus an "all"
 * entry, and a sortable product list with pull-to-refresh. initData reads the category id, theme
 * id and category name from the arguments and calls reloadData. reloadData asks the presenter for
 * the theme detail and a product search, and the presenter reports back through update with a tag
 * string naming the request that finished. The sort and order fields are shared by the sort-tab
 * clicks, reloadData and the adapter's load-more message, so every product request uses the tab
 * last chosen. type comes from the VIP check in reloadData; it shows or hides the profit tab and
 * is handed to the product adapter and the share dialog.
 */
package com.ellanor.sudian.ui.home.homeFragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.Category3Adapter;
import com.ellanor.sudian.adapter.CommonProductAdapter2;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.model.api.Brand;
import com.ellanor.sudian.model.api.Category;
import com.ellanor.sudian.model.local.ClassifyModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.ClassifyPresenter;
import com.ellanor.sudian.ui.good.BannerThemeActivity;
import com.ellanor.sudian.ui.widget.CustomGridView;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * Screen fragment bound to R.layout.fragment_class; its view fields are filled by
 * ClassFragment_ViewBinding before initView runs.
 */
@Deprecated
public class ClassFragment extends BaseLangFragment<ClassifyPresenter> {
    @BindView(R.id.iv_back_to_top)
    ImageView ivBackTop;//返回顶部

    @BindView(R.id.sw_classfragment)
    RefreshLayout sw_classfragment;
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

    /**
     * Price sort direction: true sends order "1", false sends "2". The other tabs reset it to
     * false, so the first price click after them always yields "1".
     */
    private boolean upPrice;
    private Category3Adapter category3Adapter;
    private CommonProductAdapter2 adapter;
    private long themeId;
    private String categoryName;
    private long categoryId;
    /**
     * One list instance is kept and refilled in place because the grid adapter is built once
     * around it, and notifyDataSetChanged only sees changes to that same list.
     */
    private List<Brand> categoryList;
    private ActivityBean theme;
    /**
     * Collapse fraction of the app bar, from 0 when fully expanded to 1 when fully collapsed.
     */
    private float percentage;
    /**
     * 1 when BBCUtil.ifBillVip is true, otherwise 0; recomputed on every reloadData.
     */
    private int type = 0;
    /**
     * "zh" with an empty order is the same pair the tv_up_new tab sets, so the first request
     * matches the tab initView shows in bold.
     */
    private String sort = "zh";
    private String order = "";
    /**
     * Profit of the product being shared, kept from the share message until the reqShareGoodInfo
     * reply arrives.
     */
    private double profit;
    private ObjectAnimator animator;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class;
    }

    @Override
    public void initView() {

        // Header view for the refresh layout, inflated without a parent.
        View loading = LayoutInflater.from(activity).inflate(R.layout.include_loading, null);
        TextPaint paint = tvUpNew.getPaint();
        paint.setFakeBoldText(true);

        // Spins the header's top icon through a full turn; it is started on each pull and stopped
        // three seconds after any update.
        animator = ObjectAnimator.ofFloat(loading.findViewById(R.id.iv_loading_top), "rotation", 0f, 360f);
        //刷新动画属性
        sw_classfragment.setRefreshHeader(loading);
        if (sw_classfragment != null) {
            sw_classfragment.setRefreshListener(new RefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    sw_classfragment.startAnim(animator);
                    reloadData();
                }
            });
        }


        //自定义处理Appbarlayout与下拉刷新
        appbar_class_fragment.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is enabled only while the app bar is fully expanded, so a
                // downward drag on a partly collapsed header expands the bar instead of
                // refreshing. With a range of 300 and an offset of -150, percentage is 0.5 and
                // refresh stays off.
                int scrollRange = appBarLayout.getTotalScrollRange();
                percentage = (float) Math.abs(verticalOffset) / scrollRange;//计算滚动的百分比

                if (percentage == 0) {
                    sw_classfragment.setEnabled(true);
                } else {
                    sw_classfragment.setEnabled(false);
                }
            }

        });

        //活动图片的宽高自适应
        int dw = BBCUtil.getDisplayWidth(activity);//屏幕宽度
        // Banner height is 0.4533 of the screen width. A 1080 px width gives 489.6, which the int
        // cast truncates to 489.
        double height = dw * 0.4533333333333333;//高度根据屏幕宽度按比例计算
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dw, (int) (height));
        iv_class_fragment.setLayoutParams(params);


        //初始化商品list
        rv_classfragment.setLayoutManager(new LinearLayoutManager(activity));

        rv_classfragment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This cast holds because the layout manager set above is a LinearLayoutManager.
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Checked only when the scroll state changes, so the button updates when a fling
                // or drag starts and stops, not on every frame.
                if (firstVisibleItemPosition >= 5) {//滑过某个位置开始显示返回顶部
                    ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    ivBackTop.setVisibility(View.GONE);
                }
            }

        });
    }

    @Override
    public void initPresenter() {
        presenter = new ClassifyPresenter(this, activity, ClassifyModel.class);
    }

    @Override
    public void initData() {
        // Without arguments the ids stay 0, which makes the product request send an empty
        // topCategory.
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getLong("categoryId");
            themeId = bundle.getLong("themeId");
            categoryName = bundle.getString("categoryName");
        }
        activity.showWaitDialog();
        reloadData();
    }


    //活动主题详情
    @OnClick(R.id.iv_class_fragment)
    public void goTheme() {
        // Taps are ignored until reqThemeDetail has filled theme with a positive id.
        if (theme == null || theme.getId() <= 0) {
            return;
        }
        Intent intent = new Intent(activity, BannerThemeActivity.class);
        intent.putExtra("id", theme.getId() + "");
        intent.putExtra("title", theme.getTitle());
        ActivityUtil.getInstance().start(activity, intent);
    }

    //回到顶部
    @OnClick(R.id.iv_back_to_top)
    public void goTop() {
        // The button is hidden at once rather than waiting for the scroll listener, which runs
        // only on a state change.
        rv_classfragment.smoothScrollToPosition(0);
        ivBackTop.setVisibility(View.GONE);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Every reply, whatever its tag, ends the refresh gesture. The spin animation is stopped
        // 3000 ms later through a newly created Handler.
        sw_classfragment.refreshComplete();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sw_classfragment.stopAnim(animator);
            }
        }, 3000);
        if ("reqThemeDetail".equals(arg)) {
            // Both the category list and the theme come from the same model, which is cast to
            // SearchModel here.
            List<Category> listCategory = ((SearchModel) presenter.model).getGoodsCategories();

            theme = (presenter.model).getTheme();
            // A null theme leaves the banner's visibility as it was.
            if (theme != null) {
                if (!BBCUtil.isEmpty(theme.getImgUrl())) {
                    iv_class_fragment.setVisibility(View.VISIBLE);
                    ImageLoadUtils.doLoadImageUrl(iv_class_fragment, theme.getImgUrl());
                } else {
                    iv_class_fragment.setVisibility(View.GONE);
                }
            }
            // categoryList is cleared and refilled rather than replaced, so the existing grid
            // adapter keeps seeing the same list.
            if (categoryList == null) {
                categoryList = new ArrayList<>();
            }
            categoryList.clear();
            categoryList.addAll(getCategoryList(listCategory));

            if (category3Adapter == null) {
                // The adapter is created on the first theme reply only; later replies only refresh
                // it.
                category3Adapter = new Category3Adapter(activity, categoryList, 2, categoryName, categoryId, true);
                gv_class_fragment.setAdapter(category3Adapter);
            } else {
                category3Adapter.notifyDataSetChanged();
            }
        } else if ("reqSolrByParam".equals(arg)) {//获取商品列表
            // The adapter is built once with this fragment's handler, which lets list items post
            // load-more (0) and share (10) messages back here.
            List goods = ((SearchModel) presenter.model).getGoodBeanList();
            if (adapter == null) {
                adapter = new CommonProductAdapter2(activity, goods, handler, 0);
                adapter.setType(type);
                rv_classfragment.setAdapter(adapter);
            } else {
                adapter.setType(type);
                adapter.notifyDataSetChanged();
            }
        } else if ("reqShareGoodInfo".equals(arg)) {
            // The profit saved from the share message is copied onto the share bean before the
            // dialog opens.
            if (presenter.model.getShareBean() != null) {
                presenter.model.getShareBean().setProfit(profit);
                new CommonShareDialog(activity, presenter.model.getShareBean(), type, false);
            }
        }
    }


    @OnClick({R.id.tv_profit, R.id.tv_hot_sale, R.id.tv_up_new, R.id.ll_price})
    public void onViewClicked(View view) {
        // Each case turns its own tab red and bold and the rest black and normal, sets the arrow
        // icons, then sets sort and order for the request below.
        switch (view.getId()) {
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
                // Repeated price clicks alternate. The first sets upPrice to true: red up arrow,
                // sort "price", order "1". The next sets it back to false: red down arrow, order
                // "2".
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
        // The list is re-requested with the new sort, passing false as reloadData does, whereas
        // load-more passes true.
        Map<String, Object> params = new HashMap<>();
        // A non-positive category id is sent as an empty topCategory string.
        if (categoryId > 0) {
            params.put("topCategory", categoryId);
        } else {
            params.put("topCategory", "");
        }
        ((ClassifyPresenter) presenter).reqSolrByParam(params, sort, order, false);
    }


    /**
     * Turns the first seven categories into Brand items that copy the id, image and name. When
     * there are more than seven, it appends a "全部" item with id -1. Ten categories give eight
     * items, exactly seven give seven, and a null or empty list gives an empty list.
     */
    public List<Brand> getCategoryList(List<Category> categoryList) {
        List<Brand> list = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            int size = categoryList.size() > 7 ? 7 : categoryList.size();
            for (int i = 0; i < size; i++) {
                Category category = categoryList.get(i);
                Brand mBrand = new Brand();
                mBrand.setId(category.getId());
                mBrand.setBrandLogo(category.getImgUrl());
                mBrand.setBrandName(category.getCategoryName());
                list.add(mBrand);
            }
            if (categoryList.size() > 7) {//显示全部分类
                Brand brand = new Brand();
                brand.setBrandName("全部");
                brand.setId(-1);
                list.add(brand);
            }
        }
        return list;
    }


    /**
     * Called on start and on each pull. Re-reading the VIP status means a change shows up after
     * refreshing.
     */
    public void reloadData() {
        if (BBCUtil.ifBillVip(activity)) {
            type = 1;
        } else {
            type = 0;
        }
        // With no presenter, type is still updated but nothing is requested and the profit tab's
        // visibility is left unchanged.
        if (presenter != null) {
            if (type == 1) {
                tvProfit.setVisibility(View.VISIBLE);
            } else {
                tvProfit.setVisibility(View.GONE);
            }

            // Two requests go out, so update is called twice, once with reqThemeDetail and once
            // with reqSolrByParam, in whatever order they finish.
            presenter.reqThemeDetail(themeId + "");
            Map<String, Object> params = new HashMap<>();

            // topCategory follows the same rule as in the tab click and load-more paths, so paging
            // and re-sorting stay within one category.
            if (categoryId > 0) {
                params.put("topCategory", categoryId);
            } else {
                params.put("topCategory", "");
            }
            ((ClassifyPresenter) presenter).reqSolrByParam(params, sort, order, false);
        }
    }

    /**
     * Message codes posted by the product adapter: 0 asks for the next page, 10 asks to share a
     * product.
     */
    private final int ACL_PROFIT_LOAD = 0;
    private final int ACL_PROFIT = 10;

    /**
     * The product adapter holds this handler, and its messages run here using the current sort,
     * order and categoryId.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ACL_PROFIT_LOAD://加载更多

                    // No request is made once the presenter reports that no more pages remain.
                    if (presenter.haveMore) {
                        Map<String, Object> params = new HashMap<>();
                        if (categoryId > 0) {
                            params.put("topCategory", categoryId);
                        } else {
                            params.put("topCategory", "");
                        }
                        ((ClassifyPresenter) presenter).reqSolrByParam(params, sort, order, true);
                    }
                    break;
                case ACL_PROFIT://分享
                    // The message data carries the product's profit and goodsId. The wait dialog
                    // covers the share request until its reply reaches update.
                    Bundle bundle = msg.getData();
                    profit = bundle.getDouble("profit");
                    activity.showWaitDialog();
                    presenter.reqShareInfo(bundle.get("goodsId").toString(), "4");
                    break;
            }
            super.handleMessage(msg);
        }
    };

}
