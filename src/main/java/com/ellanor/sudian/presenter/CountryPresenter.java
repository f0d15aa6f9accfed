/*
 * Loads a list of BannerGoodBean items by posting an empty map to /goods/queryThemeGoodsList. It
 * stores the list as the SearchModel's country list and then raises the reqCountryList tag; empty,
 * error and fail do nothing.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.ellanor.sudian.model.api.BannerGoodBean;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.util.BBCHttpUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class CountryPresenter extends SearchPresenter {

    /**
     * modelCls is a raw Class passed straight to SearchPresenter. The cast in reqCountryList still
     * needs the model to be a SearchModel.
     */
    public CountryPresenter(BaseLangActivity activity, Class modelCls) {
        super(activity, modelCls);
    }

    public void reqCountryList() {
        HashMap<String,Object> map=new HashMap<>();
        Type type=new TypeToken<List<BannerGoodBean>>(){}.getType();
        BBCHttpUtil.postHttp(activity, "/goods/queryThemeGoodsList", map, type, new LangHttpInterface<List<BannerGoodBean>>() {
            @Override
            public void success(List<BannerGoodBean> result) {
                ((SearchModel) model).setCountryList(result);
                model.notifyData("reqCountryList");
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
