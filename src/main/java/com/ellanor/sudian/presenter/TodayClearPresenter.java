/*
 * Loads the clearance area: one call fetches banner and discounted goods, and reqSolrByParam pages
 * through a goods search. Paging state lives in pageIndex and haveMore and is shared across calls.
 * A fresh search resets both, and each successful page advances pageIndex and refreshes haveMore.
 * The model's goods list is cleared for page 1 and appended to after that.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.ellanor.sudian.model.api.BasePage;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.local.TodayClearModel;
import com.ellanor.sudian.util.BBCHttpUtil;
import com.ellanor.sudian.util.BBCUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

/**
 * 清仓专区
 */
public class TodayClearPresenter extends BaseLangPresenter<TodayClearModel> {
    //当前页码
    private int pageIndex = 1;
    //是否还有更多
    public boolean haveMore = true;

    public TodayClearPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> modelClass) {
        super(activity, modelClass);
    }

    @Override
    public void initModel() {

    }

    /**
     * 清仓专题：banner和今日特价商品
     */
    public void reqClearThemeData() {
        // The response is decoded as a TodayClearModel, and only its banner and discount list are
        // copied onto the presenter's model.
        BBCHttpUtil.getHttp(activity, "/goods/theme/queryClearThemeData", null, TodayClearModel.class, new LangHttpInterface<TodayClearModel>() {
            @Override
            public void success(TodayClearModel data) {
                model.setBannerTheme(data.getBannerTheme());
                model.setDiscountGoodsList(data.getDiscountGoodsList());
                model.notifyData("reqClearThemeData");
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
     * 商品搜索(清仓商品 ifDead=1)，第一页替换列表，之后追加
     */
    public void reqSolrByParam(Map<String, Object> params, String sort, String order, boolean isLoadMore) {
        // Example: a fresh search sets pageIndex to 1 and requests page 1. Success clears the
        // list, adds the results and moves pageIndex to 2. A load-more then requests page 2 and
        // appends.
        if (!isLoadMore) {
            haveMore = true;
            pageIndex = 1;
        } else {
            // haveMore is false while a later page is in flight, so a caller that checks it holds
            // off another load-more; success sets it again from isHasNextPage.
            haveMore = false;
        }
        // The caller's params map is changed in place, so sort, order and page stay in it for
        // later calls that reuse the same map.
        if (!BBCUtil.isEmpty(sort)) {
            params.put("sort", sort);
        }
        if (!BBCUtil.isEmpty(order)) {
            params.put("order", order);
        }
        params.put("page", pageIndex);
        // Snapshot of the page requested, so the callback chooses clear versus append by this
        // request, not by pageIndex at callback time.
        final int thePageIndex = pageIndex;
        Type resultType = new TypeToken<BasePage<GoodBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/goods/querySolrByParam", params, resultType, new LangHttpInterface<BasePage<GoodBean>>() {
            @Override
            public void success(BasePage<GoodBean> response) {
                if (model.getGoodBeanList() == null) {
                    model.setGoodBeanList(new ArrayList<GoodBean>());
                }
                if (thePageIndex == 1) {
                    model.getGoodBeanList().clear();
                    pageIndex = 1;
                }
                if (response.getList() != null) {
                    model.getGoodBeanList().addAll(response.getList());
                }
                haveMore = response.isHasNextPage();
                pageIndex++;
                model.notifyData("reqSolrByParam");
            }

            @Override
            public void error() {
                // Errors notify under the plain key "error"; empty and fail send nothing and leave
                // pageIndex unchanged.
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
