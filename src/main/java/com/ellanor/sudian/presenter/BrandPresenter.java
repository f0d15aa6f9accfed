/*
 * Requests the brand list by POST, optionally filtered by name, and copies the three parts of the
 * response into this presenter's BrandModel before notifying with TAG_BRAND_SUCCESS. The response
 * is parsed into a separate BrandModel instance that only carries data. Two constructors allow use
 * with a fragment and activity, or with an activity alone.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.ellanor.sudian.model.local.BrandModel;
import com.ellanor.sudian.util.BBCHttpUtil;
import com.ellanor.sudian.util.BBCUtil;

import java.util.HashMap;
import java.util.Map;

public class BrandPresenter extends BaseLangPresenter<BrandModel> {
    public static final String TAG_BRAND_SUCCESS = "TAG_BRAND_SUCCESS";

    public BrandPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> clazz) {
        super(fragment, activity, clazz);
    }

    public BrandPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> clazz) {
        super(activity, clazz);
    }

    @Override
    public void initModel() {

    }

    public void reqBrandList(String brandName) {
        Map<String,Object> map = new HashMap<>();
        // A name that BBCUtil.isEmpty rejects is left out, so the POST body is an empty map.
        if (!BBCUtil.isEmpty(brandName))
            map.put("brandName", brandName);
        BBCHttpUtil.postHttp(activity, "/goods/queryBrandList", map, BrandModel.class, new LangHttpInterface<BrandModel>() {
            @Override
            public void success(BrandModel brandModel) {
                // Each field is copied into the presenter's own model, and the parsed instance is
                // dropped after copying.
                model.setAuthBrandList(brandModel.getAuthBrandList());
                model.setHotBrandList(brandModel.getHotBrandList());
                model.setBrandMap(brandModel.getBrandMap());
                model.notifyData(TAG_BRAND_SUCCESS);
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
