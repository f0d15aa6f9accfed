/*
 * Loads brands grouped by top category with one HTTP GET, hands the grouped map to BrandListModel,
 * and then notifies observers with TAG_BRAND_LIST_SUCCESS. The category filter is optional, but
 * ifWithinBuy is sent on every request. Only success touches the model; empty, error and fail are
 * ignored.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.ellanor.sudian.model.api.Brand;
import com.ellanor.sudian.model.local.BrandListModel;
import com.ellanor.sudian.util.BBCHttpUtil;
import com.ellanor.sudian.util.BBCUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BrandListPresenter extends BaseLangPresenter<BrandListModel> {
    public static final String TAG_BRAND_LIST_SUCCESS = "TAG_BRAND_LIST_SUCCESS";

    public BrandListPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> clazz) {
        super(fragment, activity, clazz);
    }

    @Override
    public void initModel() {

    }

    public void reqBrandTopCategoryList(String categoryId,int ifWithinBuy) {
        Map<String,Object> map = new HashMap<>();
        // When BBCUtil.isEmpty reports the id as empty, the key is left out instead of being sent
        // blank.
        if (!BBCUtil.isEmpty(categoryId))
            map.put("categoryId",categoryId);
        map.put("ifWithinBuy",ifWithinBuy);
        // Gson fills a LinkedHashMap in the order it reads the keys, so the category groups keep
        // the order the JSON lists them.
        Type type = new TypeToken<LinkedHashMap<String, List<Brand>>>(){}.getType();
        BBCHttpUtil.getHttp(activity, "/goods/queryBrandTopCategoryList", map, type, new LangHttpInterface<LinkedHashMap<String, List<Brand>>>() {
            @Override
            public void success(LinkedHashMap<String, List<Brand>> map) {
                // The whole map is replaced rather than merged, so a second request discards the
                // earlier groups.
                model.setBrandMap(map);
                model.notifyData(TAG_BRAND_LIST_SUCCESS);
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
}
