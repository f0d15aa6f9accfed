/*
 * Loads the home screen's data: index layout, flash-sale activities, paged hot goods, share
 * details, return-cash records and leader details. Each parsed reply is written into the shared
 * HomeModel before notifyData is called with a tag for that request. Requests run through
 * BBCHttpUtil with the host activity, and some calls are one-way, either discarding the reply or
 * reporting only an error. Both index loaders also keep a JSON copy of the whole reply in the
 * model. Hot goods are paged through pageIndex and haveMore, which reqHotGoods resets or advances.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.util.PreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.model.api.ActivityGoods;
import com.ellanor.sudian.model.api.BasePage;
import com.ellanor.sudian.model.api.GoodBannerImgBean;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.HomeBean;
import com.ellanor.sudian.model.api.PayResultReturnCashDetial;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.local.HomeModel;
import com.ellanor.sudian.model.local.TodaySaleModel;
import com.ellanor.sudian.util.BBCHttpUtil;
import com.ellanor.sudian.util.JsonParseUtil;
import com.ellanor.sudian.util.UMShareUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter extends BaseLangPresenter<HomeModel> {
    //当前页码
    private int pageIndex = 1;

    /**
     * True until a next-page reqHotGoods call clears it; the reply then sets it from the server's
     * hasNextPage flag, and an error leaves it false.
     */
    public boolean haveMore;

    public HomePresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> ViewModelCls) {
        super(activity, ViewModelCls);
        haveMore = true;
    }

    public HomePresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> ViewModelCls) {
        super(fragment, activity, ViewModelCls);
        haveMore = true;
    }

    @Override
    public void initModel() {
    }

    /**
     * 首页数据
     */
    public void reqHomeData() {
        HashMap<String, Object> params = new HashMap<>();

        // HomeModel doubles as the reply type here, so its fields are parsed straight from the
        // response body.
        BBCHttpUtil.getHttp(activity, "/core/appIndex", params, HomeModel.class, new LangHttpInterface<HomeModel>() {
            @Override
            public void success(HomeModel data) {
                // Only these five sections are copied into the live model; the whole reply is also
                // kept as a JSON string through setHomeData.
                model.setBannerTheme(data.getBannerTheme());
                model.setCategoryTheme(data.getCategoryTheme());
                model.setHotSearch(data.getHotSearch());
                model.setNavigation(data.getNavigation());
                model.setNavigationBelowTheme(data.getNavigationBelowTheme());
                HomePresenter.this.model.setHomeData(JsonParseUtil.gson3.toJson(data));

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
     * 首页数据
     */
    public void reqNewHomeData() {
        HashMap<String, Object> params = new HashMap<>();

        // The newer index endpoint, parsed into HomeBean; its navigationBelowTheme goes into the
        // model as navigationBelowThemeNew, next to the extra colour, background and second-theme
        // fields.
        BBCHttpUtil.getHttp(activity, "/core/appV107Index", params, HomeBean.class, new LangHttpInterface<HomeBean>() {
            @Override
            public void success(HomeBean data) {
                model.setFourSizeColor(data.getFourSizeColor());
                model.setOneBgImgUrl(data.getOneBgImgUrl());
                model.setTwoBgImgUrl(data.getTwoBgImgUrl());
                model.setThreeBgColor(data.getThreeBgColor());
                model.setBannerTheme(data.getBannerTheme());
                model.setCategoryTheme(data.getCategoryTheme());
                model.setHotSearch(data.getHotSearch());
                model.setNavigation(data.getNavigation());
                model.setNavigationBelowThemeNew(data.getNavigationBelowTheme());
                model.setNavigationBelowTwoTheme(data.getNavigationBelowTwoTheme());

                // Copied on the reply object before serializing, so the stored JSON also carries
                // the section under navigationBelowThemeNew; moving this after toJson would drop
                // it from the saved copy.
                data.setNavigationBelowThemeNew(data.getNavigationBelowTheme());
                HomePresenter.this.model.setHomeData(JsonParseUtil.gson3.toJson(data));

                // The return-cash amount is also set as its own model field, apart from the JSON
                // copy.
                HomePresenter.this.model.setReadyTradeReturnCashAmount(data.getReadyTradeReturnCashAmount());

                model.notifyData("reqNewHomeData");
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

                SuDianApp.getInstance().getSpUtil();
                // ifBillVip from each successful reply is written to preferences, overwriting any
                // earlier value, before the view is notified.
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
     * 专场抢购
     *
     * @param activityId
     */
    public void reqActivityGoods(String activityId) {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);

        // Uses the same reply type as reqForIndex, but only the current goods and banner are taken
        // from it; the activity list in the model stays as it was.
        BBCHttpUtil.getHttp(activity, "/goods/activity/queryActivityGoods", params, TodaySaleModel.class, new LangHttpInterface<TodaySaleModel>() {
            @Override
            public void success(TodaySaleModel data) {
                model.setNowActivityGoods(new ActivityGoods());
                model.setActivityBanner(new GoodBannerImgBean());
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
     * 专场关注
     *
     * @param activityId
     */
    public void reqActivityGoodsFocus(String activityId, String activityGoodsId) {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);
        params.put("activityGoodsId", activityGoodsId);

        // The reply body is ignored; success only posts the tag, and failures stay silent.
        BBCHttpUtil.postHttp(activity, "/goods/activity/setActivityGoodsFocus", params, TodaySaleModel.class, new LangHttpInterface<TodaySaleModel>() {
            @Override
            public void success(TodaySaleModel data) {
                model.notifyData("reqActivityGoodsFocus");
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
     * 分享
     *
     * @param dataId
     * @param type
     */
    public void reqShareInfo(String dataId, String type) {
        // The share parameters reach UMShareUtil before the request, whether or not it then
        // succeeds.
        UMShareUtil.setShareParams(dataId, type);
        Map<String, Object> params = new HashMap<>();
        params.put("dataId", dataId);
        params.put("type", type);

        BBCHttpUtil.getHttp(activity, "/core/share/detail", params, ShareBean.class, new LangHttpInterface<ShareBean>() {
            @Override
            public void success(ShareBean data) {
                model.setShareBean(data);
                // Tags depend on type: "28" posts reqShareReturnInfo, any other type posts
                // reqShareInfo, and "4" also posts reqShareGoodInfo first.
                if ("4".equals(type)) {
                    model.notifyData("reqShareGoodInfo");
                }
                if ("28".equals(type)) {
                    model.notifyData("reqShareReturnInfo");
                } else {
                    model.notifyData("reqShareInfo");
                }
            }

            @Override
            public void error() {
                // Errors post the shared error tag and leave the model unchanged.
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

    public void reqHotGoods(boolean isHasMore) {
        // false restarts at page 1 with haveMore true; true requests the stored pageIndex and
        // clears haveMore until the reply arrives.
        if (!isHasMore) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }
        Map<String, Object> params = new HashMap<>();
        // This endpoint takes the page number under the key page, read from the field at send
        // time.
        params.put("page", pageIndex);
        // Captured so the reply knows whether it answers page 1, even if pageIndex changes while
        // the request is out.
        final int thePageIndex = pageIndex;
        Type type = new TypeToken<BasePage<GoodBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/core/queryIndexHotRecommendGoods", params, type, new LangHttpInterface<BasePage<GoodBean>>() {
            @Override
            public void success(BasePage<GoodBean> data) {
                if (model.getGoodBeanList() == null) {
                    model.setGoodBeanList(new ArrayList<GoodBean>());
                }
                // A page-1 reply empties the list and resets pageIndex to 1 before the increment
                // below, so pageIndex ends at 2.
                if (thePageIndex == 1) {
                    model.getGoodBeanList().clear();
                    pageIndex = 1;
                }
                if (data.getList() != null) {
                    model.getGoodBeanList().addAll(data.getList());
                    // addHotGoodList receives only this page's items, while goodBeanList holds
                    // every page loaded so far.
                    model.setAddHotGoodList(data.getList());
                }
                haveMore = data.isHasNextPage();
                // Increments the current field rather than thePageIndex; for example, after page 2
                // loads from pageIndex 2, the next call asks for page 3.
                pageIndex++;

                model.notifyData("reqHotGoods");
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
     * Posts the five values as given. The reply is discarded on success, and only an error reaches
     * the view, as the shared error tag.
     */
    public void reqInsertGoodsBillLogRateFlow(String dataId, String frontPageBlockCode, String frontPageCode, int frontPagePosition, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("dataId", dataId);
        params.put("frontPageBlockCode", frontPageBlockCode);
        params.put("frontPageCode", frontPageCode);
        params.put("frontPagePosition", frontPagePosition);
        params.put("type", type);

        BBCHttpUtil.postHttp(activity, "/goods/insertGoodsBillLogRateFlow", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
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
     * 获取进行中的返现列表
     */
    public void queryOnGoingReturnCashListByUserId() {
        Type type = new TypeToken<List<PayResultReturnCashDetial>>() {
        }.getType();

        // No parameters are passed, and the returned list replaces any earlier one in the model as
        // it is.
        BBCHttpUtil.postHttp(activity, "/trade/returncash/queryOnGoingReturnCashListByUserId", null, type, new LangHttpInterface<List<PayResultReturnCashDetial>>() {
            @Override
            public void success(List<PayResultReturnCashDetial> list) {
                model.setPayResultReturnCashDetialList(list);
                model.notifyData("queryOnGoingReturnCashListByUserId");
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
     * 同步时间
     */
    public void syncTime() {
        // Uses postHttpContext rather than postHttp, and every callback is empty, so nothing from
        // the reply reaches the model or the view here.
        BBCHttpUtil.postHttpContext(activity, "/goods/live/correctionTime", null, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {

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
     * 获取用户详情
     */
    public void findUserLeaderDetailById() {
        // The reply is parsed as PayResultReturnCashDetial and stored through setCashDetial before
        // the tag is posted.
        BBCHttpUtil.postHttp(activity, "/user/detail/findUserLeaderDetailById", null, PayResultReturnCashDetial.class, new LangHttpInterface<PayResultReturnCashDetial>() {
            @Override
            public void success(PayResultReturnCashDetial data) {
                model.setCashDetial(data);
                model.notifyData("findUserLeaderDetailById");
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
