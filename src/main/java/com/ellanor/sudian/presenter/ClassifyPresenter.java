/*
 * Fetches the first-level category list and a theme's detail with GET requests under /goods/, and
 * writes the results into a model that the casts require to be a SearchModel. Unlike most
 * callbacks in these presenters, error in both requests raises an "error" tag so the view can
 * react. The empty and fail callbacks send nothing.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.ellanor.sudian.model.api.Category;
import com.ellanor.sudian.model.local.ClassifyModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.util.BBCHttpUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyPresenter extends SearchPresenter {
    /**
     * Tag raised once the category list has been stored in the model.
     */
    public static final String TAG_CLASSIFY1_SUCCESS = "TAG_CLASSIFY1_SUCCESS";

    public ClassifyPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> modelCls) {
        super(fragment, activity, modelCls);
    }

    public ClassifyPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> modelCls) {
        super(activity, modelCls);
    }

    @Override
    public void initModel() {

    }

    public void reqCategoryList(int ifWithinBuy){
        Map<String,Object> map=new HashMap<>();
        map.put("ifWithinBuy",ifWithinBuy);
        // ifHavBrand is always sent as 2, while ifWithinBuy comes from the caller.
        map.put("ifHavBrand",2);

        // The TypeToken keeps the List<Category> element type through erasure, so the response is
        // parsed into Category objects.
        Type type=new TypeToken<List<Category>>(){}.getType();
        BBCHttpUtil.getHttp(activity, "/goods/queryCategoryList", map, type, new LangHttpInterface<List<Category>>() {
            @Override
            public void success(List<Category> result) {
                ((SearchModel) model).setCategoryList(result);
                model.notifyData(TAG_CLASSIFY1_SUCCESS);
            }

            @Override
            public void error() {
                model.notifyData("error");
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
     * id is sent as themeId. The response is parsed into a separate ClassifyModel, and its
     * categories, theme, hot search and tag list are copied into the model before the
     * reqThemeDetail tag is raised.
     */
    public void reqThemeDetail(String id){
        Map<String,Object> map=new HashMap<>();
        map.put("themeId",id);
        //填充数据
        BBCHttpUtil.getHttp(activity, "/goods/theme/detail", map, ClassifyModel.class, new LangHttpInterface<ClassifyModel>() {
            @Override
            public void success(ClassifyModel result) {
                ((SearchModel) model).setGoodsCategories(result.getGoodsCategories());
                model.setTheme(result.getTheme());
                model.setHotSearch(result.getHotSearch());
                ((SearchModel) model).setTagList(result.getTagList());
                model.notifyData("reqThemeDetail");
            }

            @Override
            public void error() {
                model.notifyData("error");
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
