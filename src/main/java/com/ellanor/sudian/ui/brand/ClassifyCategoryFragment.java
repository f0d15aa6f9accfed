/*
 * Shows one first-level category in the classify page's right pane. Arguments are read in
 * initView, which also adds the activity image and previous/next links as list headers and
 * footers. It then wires a Category2Adapter over brandWarList, a list that belongs to this
 * fragment. initData, or an outside call to refreshData, sends either the brand-wall request (id
 * -1) or the category request. update() rebuilds brandWarList in place from the model and notifies
 * the adapter. The host must call setClassNextI for the previous/next links to do anything.
 */
package com.ellanor.sudian.ui.brand;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.Category2Adapter;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.model.api.Brand;
import com.ellanor.sudian.model.api.BrandWarBean;
import com.ellanor.sudian.model.api.Category;
import com.ellanor.sudian.model.local.CategoryModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.myinterface.ClassNextI;
import com.ellanor.sudian.presenter.CategoryPresenter;
import com.ellanor.sudian.ui.good.BannerThemeActivity;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 分类页右边的一个一级分类：id为-1时是品牌墙(各分类的品牌)，否则是该分类的活动图、品牌和二级、三级分类。
 * 列表头尾可以切到上一个、下一个分类(index 0:第一个 -1:最后一个 1:中间)。
 */
public class ClassifyCategoryFragment extends BaseLangFragment<CategoryPresenter> {

    @BindView(R.id.lv_list)
    ListView lv_list;

    /**
     * Set by the host. Taps on previous/next are ignored while it is null.
     */
    private ClassNextI classNextI;
    /**
     * -1 selects the brand wall. Any other value is sent as a category id.
     */
    private long id;
    /**
     * Only compared with 0 and -1. Any other value shows both the previous and next links.
     */
    private int index;
    private String categoryName;
    private boolean fromInbuy;
    private String withinBuyId;
    private String classifyId;

    private ImageView iv_theme;
    private ActivityBean theme;
    private List<BrandWarBean> brandWarList = new ArrayList<>();
    private Category2Adapter adapter;

    public void setClassNextI(ClassNextI classNextI) {
        this.classNextI = classNextI;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_category;
    }

    @Override
    public void initPresenter() {
        presenter = new CategoryPresenter(this, activity, CategoryModel.class);
    }

    @Override
    public void initView() {
        // Arguments are read here rather than in initData because the headers, footers and adapter
        // built below depend on them. A missing bundle leaves id 0 and index 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getLong("id");
            index = bundle.getInt("index");
            categoryName = bundle.getString("categoryName");
            fromInbuy = bundle.getBoolean("fromInbuy", false);
            withinBuyId = bundle.getString("withinBuyId");
            classifyId = bundle.getString("classifyId");
        }

        //分类活动图
        iv_theme = new ImageView(activity);
        iv_theme.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image is three quarters of the screen width, for example 1080 * 3 / 4 = 810 px. Its
        // height is a fixed fraction of that width.
        int width = BBCUtil.getDisplayWidth(activity) * 3 / 4;
        iv_theme.setLayoutParams(new AbsListView.LayoutParams(width, (int) (width * 0.4533333333333333)));
        // Stays hidden until a category response carries a non-empty image url. Brand-wall mode
        // never shows it.
        iv_theme.setVisibility(View.GONE);
        iv_theme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTheme();
            }
        });
        // The image is added first, so when the previous link exists it sits below the image.
        lv_list.addHeaderView(iv_theme);

        //上一个分类
        if (index != 0) {
            // Every index except 0 (the first category) gets a link back to the previous one.
            TextView tvPrevious = getNextView("查看上一个分类");
            tvPrevious.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (classNextI != null) {
                        classNextI.goPrevious();
                    }
                }
            });
            lv_list.addHeaderView(tvPrevious);
        }
        //下一个分类
        if (index != -1) {
            // Every index except -1 (the last category) gets a footer link to the next one.
            TextView tvNext = getNextView("查看下一个分类");
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (classNextI != null) {
                        classNextI.goNext();
                    }
                }
            });
            lv_list.addFooterView(tvNext);
        }

        // The adapter keeps a reference to brandWarList, which is why update() clears and refills
        // that same list instead of replacing it.
        adapter = new Category2Adapter(activity, brandWarList, categoryName, id);
        adapter.setFromInbuy(fromInbuy);
        adapter.setWithinBuyId(withinBuyId);
        adapter.setClassifyId(classifyId);
        lv_list.setAdapter(adapter);
    }

    /**
     * Builds the plain centered text row used for both the previous and next links.
     */
    private TextView getNextView(String text) {
        TextView textView = new TextView(activity);
        int padding = (int) getResources().getDimension(R.dimen.view_toview_two);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.colorBlackText2));
        textView.setText(text);
        return textView;
    }

    @Override
    public void initData() {
        // The wait dialog belongs to the host activity, and refreshData picks which request to
        // send.
        activity.showWaitDialog();
        refreshData();
    }

    public void refreshData() {
        // Public and callable from outside. It returns quietly if called before initPresenter has
        // set the presenter.
        if (presenter == null) {
            return;
        }
        // The inbuy flag goes to the server as 1 or 0 in both requests.
        int ifWithinBuy = fromInbuy ? 1 : 0;
        if (id == -1) {
            presenter.queryBrandCategoryList(ifWithinBuy);
        } else {
            presenter.reqCategoryTwoAndBrandList(id + "", ifWithinBuy);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        SearchModel model = presenter.model;
        if ("queryBrandCategoryList".equals(arg)) {
            //品牌墙：热门品牌在前，后面是各分类的品牌
            brandWarList.clear();
            // The hot group is added only when the hot list has items. Otherwise the list starts
            // with the first category group.
            List<Brand> hotList = model.getHotList();
            if (hotList != null && hotList.size() > 0) {
                BrandWarBean hot = new BrandWarBean();
                hot.setType(1);
                hot.setCategoryName("热门品牌");
                hot.setBrandList(hotList);
                brandWarList.add(hot);
            }
            // Category groups from the model are appended as they are, after the hot group.
            List<BrandWarBean> categoryList = model.getCategoryList();
            if (categoryList != null) {
                brandWarList.addAll(categoryList);
            }
            // Clearing first means a refresh replaces the old groups instead of appending to them.
            adapter.notifyDataSetChanged();
        } else if (CategoryPresenter.TAG_CATEGORY2_SUCCESS.equals(arg)) {
            // Each category response sets the theme again. A theme without an image url hides the
            // header, and goTheme then reads the new value.
            theme = model.getTheme();
            if (theme != null && !BBCUtil.isEmpty(theme.getImgUrl())) {
                iv_theme.setVisibility(View.VISIBLE);
                ImageLoadUtils.doLoadImageUrl(iv_theme, theme.getImgUrl());
            } else {
                iv_theme.setVisibility(View.GONE);
            }

            // Order after rebuild: at most one brand group (type 1, named hot, tagged with this
            // category id), then one type-2 group per second-level category.
            brandWarList.clear();
            //该分类的品牌
            List<Brand> brandList = model.getBrandList();
            if (brandList != null && brandList.size() > 0) {
                BrandWarBean brandWar = new BrandWarBean();
                brandWar.setId(id);
                brandWar.setType(1);
                brandWar.setCategoryName("热门品牌");
                brandWar.setBrandList(brandList);
                brandWarList.add(brandWar);
            }
            //二级分类和它的三级分类
            List<Category> twoCategoryList = model.getTwoCategoryList();
            if (twoCategoryList != null) {
                // One group per second-level category, kept even when it has no third-level
                // children, in which case its list is empty.
                for (Category two : twoCategoryList) {
                    BrandWarBean categoryWar = new BrandWarBean();
                    categoryWar.setId(two.getId());
                    categoryWar.setType(2);
                    categoryWar.setCategoryName(two.getCategoryName());
                    List<Brand> threeList = new ArrayList<>();
                    if (two.getThreeCategoryList() != null) {
                        for (Category three : two.getThreeCategoryList()) {
                            // Third-level categories are copied into Brand objects (id, name,
                            // image as logo, target type, activity url) so they fit the same
                            // BrandWarBean list as brands.
                            Brand brand = new Brand();
                            brand.setId(three.getId());
                            brand.setBrandName(three.getCategoryName());
                            brand.setBrandLogo(three.getImgUrl());
                            brand.setTargetType(three.getTargetType());
                            brand.setActivityAdrUrl(three.getActivityAdrUrl());
                            threeList.add(brand);
                        }
                    }
                    categoryWar.setBrandList(threeList);
                    brandWarList.add(categoryWar);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    //分类活动详情
    private void goTheme() {
        // Taps do nothing until a theme with a positive id has loaded.
        if (theme == null || theme.getId() <= 0) {
            return;
        }
        Intent intent = new Intent(activity, BannerThemeActivity.class);
        // BannerThemeActivity receives the id as a string and the title as it is.
        intent.putExtra("id", theme.getId() + "");
        intent.putExtra("title", theme.getTitle());
        ActivityUtil.getInstance().start(activity, intent);
    }
}
