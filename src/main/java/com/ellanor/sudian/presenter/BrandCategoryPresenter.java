/*
 * Fetches the category list and a brand's detail over HTTP GET, stores each result in the shared
 * model, and then notifies observers with a tag string. The activity and model come from
 * SearchPresenter, and reqCategoryList casts that model to SearchModel, so it fails unless the
 * presenter was built with that model class. The empty, error and fail callbacks do nothing, so
 * observers only hear about success.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.ellanor.sudian.model.api.Brand;
import com.ellanor.sudian.model.api.Category;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.util.BBCHttpUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandCategoryPresenter extends SearchPresenter {
    public BrandCategoryPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> clazz) {
        super(activity, clazz);
    }

    public void reqCategoryList(int ifWithinBuy) {
        Map<String,Object> map = new HashMap<>();
        map.put("ifWithinBuy",ifWithinBuy);
        // TypeToken keeps the generic List<Category> type so Gson builds Category objects instead
        // of raw maps.
        Type type = new TypeToken<List<Category>>(){}.getType();
        BBCHttpUtil.getHttp(activity, "/goods/queryCategoryList", map, type, new LangHttpInterface<List<Category>>() {
            @Override
            public void success(List<Category> categoryList) {
                ((SearchModel)model).setCategoryList(categoryList);
                model.notifyData(TAG_CATEGORY_SUCCESS);
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Tag sent after the category list is stored; observers compare against this string.
     */
    public static final String TAG_CATEGORY_SUCCESS = "TAG_CATEGORY_SUCCESS";

    public void reqBrandDetail(String brandId,int ifWithinBuy) {
        Map<String,Object> map = new HashMap<>();
        map.put("brandId",brandId);
        map.put("ifWithinBuy",ifWithinBuy);
        BBCHttpUtil.getHttp(activity, "/goods/brand/detail", map, Brand.class, new LangHttpInterface<Brand>() {
            @Override
            public void success(Brand brand) {
                model.setBrandDetail(brand);
                // A literal tag rather than a constant, so listeners must match "reqBrandDetail"
                // exactly.
                model.notifyData("reqBrandDetail");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    @Override
    public void initModel() {

    }
}
