/*
 * Loads the international home-page data through the SearchPresenter base and stores it on the
 * inherited model.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.ellanor.sudian.model.api.InternationModel;
import com.ellanor.sudian.util.BBCHttpUtil;

import java.util.HashMap;

public class InternationPresenter extends SearchPresenter{

    public InternationPresenter(BaseLangActivity activity, Class clazz) {
        super(activity, clazz);
    }

    @Override
    public void initModel() {

    }

    public void reqInternationHomeData(){
        // The map is sent empty; no parameters are passed to this endpoint.
        HashMap<String,Object> param = new HashMap<>();
        BBCHttpUtil.getHttp(activity, "/core/countryHomeIndex",param,InternationModel.class,new LangHttpInterface<InternationModel>() {
            @Override
            public void success(InternationModel bean) {
                // The parsed object goes to setInternationModel, followed by the
                // reqInternationHomeData tag. Empty, error and fail are ignored, so the view gets
                // no signal on failure.
                model.setInternationModel(bean);
                model.notifyData("reqInternationHomeData");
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
