/*
 * Shows brand categories as tabs, with one brand-list fragment per category. initData reads the
 * launch extras and asks the presenter for the category list. update receives the model's success
 * notification, puts an extra "全部" entry with id -1 in front, and builds one BrandListFragment per
 * entry, each given the shared extras as arguments. If the oneId extra matches an entry's id, that
 * tab is selected and its fragment asked to load. refreshNet repeats the category request and
 * forwards the refresh to every fragment already built.
 */
package com.ellanor.sudian.ui.brand;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.zenmevik.mytablayout.CustomeTablayout;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.Category;
import com.ellanor.sudian.model.local.BrandCategoryModel;
import com.ellanor.sudian.presenter.BrandCategoryPresenter;

import java.util.List;
import java.util.Observable;

public class BrandCategoryActivity extends BaseLangActivity<BrandCategoryPresenter>{
    /**
     * One fragment per tab, in the same order as the category list; null until the first
     * successful category response.
     */
    private BrandListFragment[] fragments;
    /**
     * Category id to open on; the extra defaults to -1, which equals the id of the prepended "全部"
     * entry, so without the extra the first tab is selected.
     */
    private long oneId;
    @BindView(R.id.ct_layout)
    CustomeTablayout customeTablayout;
    private boolean fromInbuy;
    private String withinBuyId;
    private String classifyId;

    //不保存Fragment状态
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.remove("android:support:fragments");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_category;
    }

    @Override
    public void initView() {
        initTitleBar("品牌");
        initLoading();
    }

    @Override
    public void initPresenter() {
        presenter = new BrandCategoryPresenter(this, BrandCategoryModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent!=null){
            oneId = intent.getLongExtra("oneId",-1);
            fromInbuy = intent.getBooleanExtra("fromInbuy", false);
            withinBuyId = intent.getStringExtra("withinBuyId");
            classifyId = intent.getStringExtra("classifyId");
        }
        // The flag is 1 when opened from the in-buy flow, otherwise 0; the result arrives later
        // through update.
        presenter.reqCategoryList(fromInbuy?1:0);
    }

    @Override
    public void update(Observable observable, Object data) {
        if ("TAG_CATEGORY_SUCCESS".equals(data) && observable instanceof BrandCategoryModel) {
            List<Category> categoryList = ((BrandCategoryModel) observable).getCategoryList();
            // A null or empty list builds nothing, so the tabs and the fragments field stay as
            // they were.
            if(null !=categoryList && categoryList.size() >0){
                Category bean = new Category();
                bean.setCategoryName("全部");
                bean.setId(-1);
                // Example: categories [A(id 5), B(id 7)] become ["全部"(-1), A, B], giving three
                // fragments and three titles in that order.
                categoryList.add(0,bean);
                fragments = new BrandListFragment[categoryList.size()];
                String[] titles = new String[categoryList.size()];
                for (int i = 0; i <fragments.length ; i++) {
                    fragments[i] = new BrandListFragment();
                    Bundle bundle =new Bundle();
                    // An id of -1 makes the fragment request brands without a category filter.
                    bundle.putLong("id",categoryList.get(i).getId());
                    bundle.putBoolean("fromInbuy", fromInbuy);
                    bundle.putString("withinBuyId",withinBuyId);
                    bundle.putString("classifyId", classifyId);
                    fragments[i].setArguments(bundle);
                    titles[i] = categoryList.get(i).getCategoryName();
                }

                customeTablayout.init(0,fragments,titles,getSupportFragmentManager());
                customeTablayout.reflex(this);
                for (int i = 0; i <categoryList.size() ; i++) {
                    Category category = categoryList.get(i);
                    // Example: with oneId 7 and the list above, position 2 is selected; only the
                    // first match is used because of the break.
                    if(oneId==category.getId()){
                        int postion = i;
                        // Selection and the load run 100 ms later, after the tab layout has been
                        // initialised above; reqDate is called directly because the fragment only
                        // loads when it is visible.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                customeTablayout.select(postion);
                                fragments[postion].reqDate();
                            }
                        },100);
                        break;
                    }
                }
            }
            return;
        }
    }

    @Override
    public void refreshNet() {
        super.refreshNet();
        presenter.reqCategoryList(fromInbuy?1:0);
        // Null before the first successful category response, so there is nothing to forward yet.
        if(null!=fragments){
            for (BrandListFragment fragment:fragments) {
                if(fragment!=null)fragment.refreshNet();
            }
        }
    }
}
