/*
 * Backs the older today's-sale home tab: home data, the list of sale sessions, the goods of one
 * session, a start-of-sale reminder and share details. Each response is decoded into a
 * TodaySaleModel or another bean. Selected fields are copied onto the presenter's shared model,
 * and notifyData announces the method's key. Several calls write the same model fields, so the
 * latest finished response wins; reqActivityGoods, for instance, replaces the nowActivityGoods and
 * activityBanner that reqForIndex set.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.util.PreferencesUtil;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.local.TodaySaleModel;
import com.ellanor.sudian.util.BBCHttpUtil;
import com.ellanor.sudian.util.UMShareUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 今日特卖(首页旧版tab)：首页数据、专场、专场商品、提醒、分享
 */
public class TodaySalePresenter extends BaseLangPresenter<TodaySaleModel> {

    public TodaySalePresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> modelClass) {
        super(activity, modelClass);
    }

    /**
     * Second constructor for use from a fragment, passing the fragment to the base class along
     * with its activity.
     */
    public TodaySalePresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> modelClass) {
        super(fragment, activity, modelClass);
    }

    @Override
    public void initModel() {

    }

    /**
     * 首页数据
     */
    public void reqHomeData() {
        HashMap<String, Object> params = new HashMap<>();
        // The whole response is decoded as a TodaySaleModel used only as a carrier; just the
        // banner theme, navigation and the theme below navigation are copied across.
        BBCHttpUtil.getHttp(activity, "/core/appIndex", params, TodaySaleModel.class, new LangHttpInterface<TodaySaleModel>() {
            @Override
            public void success(TodaySaleModel data) {
                model.setBannerTheme(data.getBannerTheme());
                model.setNavigation(data.getNavigation());
                model.setNavigationBelowTheme(data.getNavigationBelowTheme());
                model.notifyData("reqHomeData");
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
     * 专场
     */
    public void reqForIndex() {
        HashMap<String, Object> params = new HashMap<>();
        BBCHttpUtil.getHttp(activity, "/goods/activity/queryForIndex", params, TodaySaleModel.class, new LangHttpInterface<TodaySaleModel>() {
            @Override
            public void success(TodaySaleModel data) {
                model.setActivityList(data.getActivityList());
                model.setNowActivityGoods(data.getNowActivityGoods());
                model.setActivityBanner(data.getActivityBanner());
                // ifBillVip is also written to preferences with the activity as context, so the
                // value outlasts this model and can be read under the same key elsewhere.
                PreferencesUtil.putInt(activity, "ifBillVip", data.getIfBillVip());
                model.notifyData("reqForIndex");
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
     * 专场抢购商品
     */
    public void reqActivityGoods(String activityId) {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);
        // activityId selects the session and is put into the map as given, even if null.
        BBCHttpUtil.getHttp(activity, "/goods/activity/queryActivityGoods", params, TodaySaleModel.class, new LangHttpInterface<TodaySaleModel>() {
            @Override
            public void success(TodaySaleModel data) {
                model.setNowActivityGoods(data.getNowActivityGoods());
                model.setActivityBanner(data.getActivityBanner());
                model.notifyData("reqActivityGoods");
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
     * 专场商品开抢提醒
     */
    public void reqActivityGoodsFocus(String activityId, String activityGoodsId) {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);
        params.put("activityGoodsId", activityGoodsId);
        // Empty is treated like success, so the reminder key fires whether or not the server
        // answers with a body; error and fail stay silent.
        BBCHttpUtil.postHttp(activity, "/goods/activity/setActivityGoodsFocus", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqActivityGoodsFocus");
            }

            @Override
            public void empty() {
                model.notifyData("reqActivityGoodsFocus");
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
     * 分享信息，商品分享(type为"4")通知reqShareGoodInfo
     */
    public void reqShareInfo(String dataId, final String type) {
        // setShareParams gets the same dataId and type before the request is sent, whatever the
        // request's outcome.
        UMShareUtil.setShareParams(dataId, type);
        Map<String, Object> params = new HashMap<>();
        params.put("dataId", dataId);
        params.put("type", type);
        BBCHttpUtil.getHttp(activity, "/core/share/detail", params, ShareBean.class, new LangHttpInterface<ShareBean>() {
            @Override
            public void success(ShareBean data) {
                model.setShareBean(data);
                // Worked case: type "4" stores the ShareBean and notifies "reqShareGoodInfo"; any
                // other type, null included, notifies "reqShareInfo". Calling equals on the
                // literal avoids a NullPointerException when type is null.
                if ("4".equals(type)) {
                    model.notifyData("reqShareGoodInfo");
                } else {
                    model.notifyData("reqShareInfo");
                }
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
