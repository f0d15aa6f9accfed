/*
 * Loads category data for a search-style screen with GET requests under /goods/. Each success
 * copies chosen fields from a parsed CategoryModel into the presenter's model, then raises a tag
 * for the view. The casts to SearchModel mean the model built from modelCls must be a SearchModel
 * or a subclass; otherwise the success callback throws ClassCastException.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.ellanor.sudian.model.local.CategoryModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.util.BBCHttpUtil;

import java.util.HashMap;
import java.util.Map;

public class CategoryPresenter extends SearchPresenter {
    /**
     * Tag raised after reqCategoryTwoAndBrandList succeeds. It is public so views can compare
     * incoming tags against it.
     */
    public static final String TAG_CATEGORY2_SUCCESS = "TAG_CATEGORY2_SUCCESS";
    public CategoryPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> modelCls) {
        super(fragment, activity, modelCls);
    }

    public CategoryPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> modelCls) {
        super(activity, modelCls);
    }

    @Override
    public void initModel() {

    }

    /**
     * Copies the brand list, title, category name, second-level list and theme one by one into the
     * existing model instead of replacing it, so fields set by other requests stay intact.
     * ifWithinBuy is sent as given.
     */
    public void reqCategoryTwoAndBrandList(String categoryId, int ifWithinBuy){
        Map<String,Object> map=new HashMap<>();
        map.put("categoryId",categoryId);
        map.put("ifWithinBuy",ifWithinBuy);
        BBCHttpUtil.getHttp(activity, "/goods/queryCategoryTwoAndBrandList", map, CategoryModel.class, new LangHttpInterface<CategoryModel>() {
            @Override
            public void success(CategoryModel result) {
                ((SearchModel) model).setBrandList(result.getBrandList());
                model.setTitle(result.getTitle());
                model.setCategoryName(result.getCategoryName());
                ((SearchModel) model).setTwoCategoryList(result.getTwoCategoryList());
                model.setTheme(result.getTheme());
                model.notifyData(TAG_CATEGORY2_SUCCESS);
            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Fills only the hot list and the category list, then raises the queryBrandCategoryList tag.
     * On error, empty or fail both lists and the view are left as they were.
     */
    public void queryBrandCategoryList(int ifWithinBuy){
        Map<String,Object> map=new HashMap<>();
        map.put("ifWithinBuy",ifWithinBuy);

        BBCHttpUtil.getHttp(activity, "/goods/queryBrandCategoryList", map, CategoryModel.class, new LangHttpInterface<CategoryModel>() {
            @Override
            public void success(CategoryModel result) {
                ((SearchModel) model).setHotList(result.getHotList());
                ((SearchModel) model).setCategoryList(result.getCategoryList());
                model.notifyData("queryBrandCategoryList");
            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }

            @Override
            public void fail() {

            }
        });
    }
}
