/*
 * Fetches parameter configuration of a given type for the launch screen and reports back through
 * SplashModel; the presenter holds no state of its own.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.ellanor.sudian.model.api.CardTypeBean;
import com.ellanor.sudian.model.local.SplashModel;
import com.ellanor.sudian.util.BBCHttpUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 启动页
 */
public class SplashPresenter extends BaseLangPresenter<SplashModel> {

    public SplashPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> modelClass) {
        super(activity, modelClass);
    }

    @Override
    public void initModel() {

    }

    /**
     * 参数配置
     */
    public void getParCode(String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // The anonymous TypeToken subclass keeps the generic type List<CardTypeBean>, which a
        // plain Class cannot express because of erasure, so the response can be decoded as a list.
        Type listType = new TypeToken<List<CardTypeBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/core/getParCode", params, listType, new LangHttpInterface<List<CardTypeBean>>() {
            @Override
            public void success(List<CardTypeBean> data) {
                // The decoded list is not stored; only the "getParCode" key is sent, and empty,
                // error and fail send nothing.
                model.notifyData("getParCode");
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
