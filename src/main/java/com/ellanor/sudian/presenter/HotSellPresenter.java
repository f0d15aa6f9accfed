/*
 * Fetches hot-sale data from the backend and hands it to a HotSellModel: the tab list, a detail
 * record, paged recommended goods, coupon claims, like counts and share details. Each request
 * builds a parameter map and passes an endpoint and a Gson TypeToken or class to BBCHttpUtil. On
 * success it writes into the model and calls notifyData with a tag naming the request. The
 * recommended-goods list keeps its paging state in pageIndex and haveMore across calls. It also
 * writes into the same HotSellDetial that reqHotSellDetial replaces, so the order in which those
 * two responses arrive decides what the goods list holds.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.ellanor.sudian.model.api.BasePage;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.HotSellDetial;
import com.ellanor.sudian.model.api.HotSellTab;
import com.ellanor.sudian.model.api.SaveLoveBean;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.local.HotSellModel;
import com.ellanor.sudian.util.BBCHttpUtil;
import com.ellanor.sudian.util.UMShareUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HotSellPresenter extends BaseLangPresenter<HotSellModel> {
    /**
     * Next page to request for recommended goods. It is reset to 1 on a fresh load and advanced
     * only after a successful page, so a failed request retries the same page.
     */
    private int pageIndex=1;
    /**
     * Callers read this before asking for more. It is false while a load-more is in flight or
     * after the last page, and true after a reset, an error or a fail.
     */
    public boolean haveMore=true;
    public HotSellPresenter(BaseLangActivity activity, Class clazz) {
        super(activity, clazz);
    }

    public HotSellPresenter(BaseLangFragment holder, BaseLangActivity activity, Class clazz) {
        super(holder, activity, clazz);
    }

    @Override
    public void initModel() {

    }

    /**
     * 获取热卖类型导航列表
     */
    public void reqHotSellClass() {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson parses
        // BasePage<HotSellTab> rather than a raw BasePage.
        Type type = new TypeToken<BasePage<HotSellTab>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/goods/hot/findPager", null, type, new LangHttpInterface<BasePage<HotSellTab>>() {
            @Override
            public void success(BasePage<HotSellTab> bean) {
                model.setHotSellTabList(bean.getList());
                model.notifyData("reqHotSellClass");
            }

            @Override
            public void error() {
                // Only the error path closes the wait dialog here; empty and fail neither close it
                // nor notify.
                activity.dismissWaitDialog();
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
     * 通过ID获取热卖详情
     */
    public void reqHotSellDetial(long hotId) {
        Map<String, Object> param = new HashMap<>();
        // The id is sent as a decimal string; for example, hotId 12 becomes "12".
        param.put("hotId", "" + hotId);
        Type type = new TypeToken<HotSellDetial>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/goods/hot/getByHotId", param, type, new LangHttpInterface<HotSellDetial>() {

            @Override
            public void success(HotSellDetial bean) {
                // Replaces the whole detail object, including any goods list that
                // reqHotSellRecommendList has already filled.
                model.setHotSellDetial(bean);
                model.notifyData("reqHotSellDetial");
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
     * 热卖推荐商品列表
     */
    public void reqHotSellRecommendList(long hotId,boolean loadMore) {
        // loadMore=false starts over from page 1. loadMore=true clears haveMore while the request
        // runs, so a caller that checks haveMore does not fire a second load-more in between.
        if(!loadMore){
            pageIndex=1;
            haveMore=true;
        }else {
            haveMore=false;
        }
        Map<String, Object> param = new HashMap<>();
        // Unlike the detail request, hotId goes in as a long, and page carries the current
        // pageIndex.
        param.put("hotId", hotId);
        param.put("page", pageIndex);
        Type type = new TypeToken<BasePage<GoodBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/goods/hot/findRecommendGoodsPager", param, type, new LangHttpInterface<BasePage<GoodBean>>() {

            @Override
            public void success(BasePage<GoodBean> bean) {
                // The detail object and its goods list are created on demand, so recommendations
                // can arrive before a detail response, or without one.
                if(model.getHotSellDetial()==null){
                    model.setHotSellDetial(new HotSellDetial());
                }
                if(model.getHotSellDetial().getGoodsList()==null){
                    model.getHotSellDetial().setGoodsList(new ArrayList<>());
                }
                // pageIndex is read when the response arrives, and a value of 1 means a fresh
                // load, so the old items are dropped first. Example: a refresh sends page 1,
                // clears and fills the list, and pageIndex becomes 2; the next load-more sends
                // page 2 and appends.
                if(pageIndex==1){
                    model.getHotSellDetial().getGoodsList().clear();
                }
                if(bean.getList()!=null){
                    model.getHotSellDetial().getGoodsList().addAll(bean.getList());
                }
                // A response with no next page leaves haveMore false, which stops callers that
                // check it from loading more.
                haveMore=bean.isHasNextPage();
                pageIndex++;
                model.notifyData("reqHotSellRecommendList");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {
                // Restores haveMore so the same page can be requested again; pageIndex was not
                // advanced.
                haveMore=true;
            }

            @Override
            public void fail() {
                haveMore=true;
            }
        });
    }
    /**
     * 获取领取优惠券
     */
    public void reqHotInsertCoupon(long hotId) {
        Map<String, Object> param = new HashMap<>();
        param.put("hotId", "" + hotId);
        BBCHttpUtil.postHttp(activity, "/goods/hot/insertCoupon", param, String.class, new LangHttpInterface<String>() {

            @Override
            public void success(String response) {
                // The response text is ignored; only the tag is sent.
                model.notifyData("reqHotInsertCoupon");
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
     * 点击爱心按钮点赞+1
     */
    public void reqHotSaveLoveNum(long id , int postion) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", "" + id);
        BBCHttpUtil.postHttp(activity, "/goods/hot/saveLoveNum", param, SaveLoveBean.class, new LangHttpInterface<SaveLoveBean>() {

            @Override
            public void success(SaveLoveBean response) {
                model.setSaveLoveBean(response);
                // The caller's item position is stored next to the response, pairing the new count
                // with that index.
                model.setPostion(postion);
                model.notifyData("reqHotSaveLoveNum");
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

    public void reqShareInfo(String dataId,String type){
        // The share parameters go to UMShareUtil before the request is sent, whether or not it
        // later succeeds.
        UMShareUtil.setShareParams(dataId,type);
        Map<String, Object> param = new HashMap<>();
        param.put("dataId", dataId);
        param.put("type", type);
        BBCHttpUtil.getHttp(activity,"/core/share/detail",param,ShareBean.class,new LangHttpInterface<ShareBean>(){
            @Override
            public void success(ShareBean bean) {
                model.setShareBean(bean);
                // Type "4" gets its own tag. Any other value, including null, gets reqShareInfo,
                // because equals is called on the literal.
                if("4".equals(type)){
                    model.notifyData("reqShareGoodInfo");
                }else {
                    model.notifyData("reqShareInfo");
                }
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {
                // Errors send the generic "error" tag; empty and fail notify nothing.
                model.notifyData("error");
            }

            @Override
            public void fail() {

            }
        });
    }
}
