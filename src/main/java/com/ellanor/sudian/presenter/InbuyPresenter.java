/*
 * Runs the network requests behind the in-buy screens. Each public method fills a parameter map
 * and sends it to a fixed server path through BBCHttpUtil.getHttp, postHttp or upImage. On success
 * the callback stores the decoded bean, list or string on the shared model and calls
 * model.notifyData with a string key, mostly the method's own name, so the observing screen knows
 * which result arrived. The paged methods all share the inherited pageIndex and haveMore fields: a
 * reset call restarts at page 1, a success clears the list on page 1, appends the page, copies
 * hasNextPage into haveMore and advances pageIndex. Most empty, error and fail callbacks do
 * nothing, so on those outcomes nothing is stored and no key is sent.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.andlangutil.LangImageUpInterface;
import com.example.test.andlang.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.model.api.ActivityGoodBean;
import com.ellanor.sudian.model.api.AuthInitBean;
import com.ellanor.sudian.model.api.BasePage;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.InBuyAuthUserBean;
import com.ellanor.sudian.model.api.InBuyReplyBean;
import com.ellanor.sudian.model.api.InBuySession;
import com.ellanor.sudian.model.api.InbuyAuthWanzhuBean;
import com.ellanor.sudian.model.api.InbuyClassifyDBean;
import com.ellanor.sudian.model.api.InbuyCreateBean;
import com.ellanor.sudian.model.api.InbuyInfoBean;
import com.ellanor.sudian.model.api.InbuyPubResBean;
import com.ellanor.sudian.model.api.InbuyReqSaveInfo;
import com.ellanor.sudian.model.api.InbuyRuleBean;
import com.ellanor.sudian.model.api.InbuyTjGoodBean;
import com.ellanor.sudian.model.api.InbuyVipGrantInfo;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.model.local.SubSessionModel;
import com.ellanor.sudian.util.BBCHttpUtil;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.JsonParseUtil;
import com.ellanor.sudian.util.UMShareUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * InbuyPresenter declares no fields of its own; every request reads activity, model, pageIndex and
 * haveMore from SearchPresenter, so all calls made on one instance share that state, including one
 * page counter for every paged list.
 */
public class InbuyPresenter extends SearchPresenter {

    /**
     * Hands the fragment, the activity and the view model class straight to SearchPresenter and
     * does nothing else.
     */
    public InbuyPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> tClass) {
        super(fragment, activity, tClass);
    }

    /**
     * Activity-only form: the same pass-through to SearchPresenter, with no fragment.
     */
    public InbuyPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> tClass) {
        super(activity, tClass);
    }

    /**
     * Left empty, so nothing is prepared before the first request; model gets each value only when
     * the matching response succeeds.
     */
    @Override
    public void initModel() {

    }

    /**
     * 申请提交以后的返回
     * */
    public void reqInbuyCreateInfo(){
        // The map goes out empty, so the request carries no filter from the client.
        Map<String,Object> params = new HashMap<>();
        // InbuyCreateBean.class tells BBCHttpUtil which type to decode the response into; the
        // callback type argument must match it.
        BBCHttpUtil.getHttp(activity, "/goods/withInBuy/getGoodsWithInbuyCreateInfo", params, InbuyCreateBean.class,
                new LangHttpInterface<InbuyCreateBean>() {
                    @Override
                    public void success(InbuyCreateBean inbuyCreateBean) {
                        // createBean is also filled by reqInbuyCreateTabInfo, reqInbuyInfoById and
                        // reqInbuyHomeByUser, so whichever of them succeeds last decides what the
                        // slot holds; the notify key tells the screen which one it was.
                        model.setCreateBean(inbuyCreateBean);
                        model.notifyData("reqInbuyCreateInfo");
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
     * 创建界面tab 切换操作
     * */
    public void reqInbuyCreateTabInfo(int type){
        // type is sent as an int with no range check, so any value the caller passes goes out
        // unchanged.
        Map<String,Object> params = new HashMap<>();
        params.put("type",type);
        BBCHttpUtil.getHttp(activity, "/goods/withInBuy/getGoodsWithinBuyFromTab", params, InbuyCreateBean.class,
                new LangHttpInterface<InbuyCreateBean>() {
                    @Override
                    public void success(InbuyCreateBean inbuyCreateBean) {
                        // Overwrites createBean just as the first load does, but under its own
                        // key, so the screen can tell a tab switch from the initial load.
                        model.setCreateBean(inbuyCreateBean);
                        model.notifyData("reqInbuyCreateTabInfo");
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
     * 进行中商品获取分类以及商品列表
     * @param state  1待开始，2进行中，3已下架
     * @param withinBuyId 无必填，不填是第一个；
     * */
    public void reqInbuyClassifyAndGoodList(int state, String withinBuyId){
        // withinBuyId goes into the map even when it is null or empty; how such a value is encoded
        // is left to BBCHttpUtil.
        Map<String,Object> params = new HashMap<>();
        params.put("withinBuyId",withinBuyId);
        params.put("state",state);
        // The anonymous TypeToken subclass keeps the element type of the list, which a plain class
        // literal cannot, so the response can be decoded as a list of ActivityGoodBean.
        Type type = new TypeToken<List<ActivityGoodBean>>(){}.getType();
        BBCHttpUtil.getHttp(activity, "/goods/withInBuy/findWithinBuyGoodsClassify", params, type,
                new LangHttpInterface<List<ActivityGoodBean>>() {
                    @Override
                    public void success(List<ActivityGoodBean> list) {
                        ((SearchModel)model).setClassifyList(list);
                        // Replaces the whole classify list rather than appending to it; this
                        // request takes no page parameter.
                        model.notifyData("reqInbuyClassifyAndGoodList");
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
     * 进行中商品分类列表
     * @param state  1待开始，2进行中，3已下架
     * @param id 空的时候就是全部商品，不为空的时候就是商品分类
     * */
    public void reqInbuyGoodList(String id, int state, boolean isRest, String classifyId) {
        // Passing isRest as false restarts at page 1; passing true sends the current pageIndex,
        // which the previous success already advanced. Example: a first call with false sends page
        // 1 and success leaves pageIndex at 2; the next call with true sends page 2 and appends
        // its items.
        if (!isRest) {
            pageIndex = 1;
            haveMore = false;
        } else {
            // haveMore ends up false in either branch, so anything reading it while this request
            // is out sees no further page; only a successful response copies hasNextPage back in.
            haveMore = false;
        }
        // All four keys are sent whether or not id or classifyId is empty.
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        params.put("state",state);
        params.put("page",pageIndex);
        params.put("classifyId",classifyId);
        Type type = new TypeToken<BasePage<GoodBean>>(){}.getType();
        BBCHttpUtil.getHttp(activity, "/goods/withInBuy/findGoodsWithInbuyGoodsListPage", params, type,
                new LangHttpInterface<BasePage<GoodBean>>() {
                    @Override
                    public void success(BasePage<GoodBean> originBasePage) {

                        // The list is created on first use so that the clear and addAll below
                        // always have a list to work on.
                        if (((SearchModel) model).getGoodBeanList() == null) {
                            ((SearchModel) model).setGoodBeanList(new ArrayList<>());
                        }
                        // pageIndex is read here, when the response arrives, not captured when the
                        // request was sent; a first-page response clears the items of earlier
                        // pages before adding its own.
                        if (pageIndex == 1) {
                            ((SearchModel) model).getGoodBeanList().clear();
                        }

                        // A page whose list is null still counts: haveMore and pageIndex are
                        // updated below even though nothing is appended.
                        if (originBasePage.getList() != null) {
                            ((SearchModel) model).getGoodBeanList().addAll(originBasePage.getList());
                        }

                        // hasNextPage from the response decides whether another page may be
                        // requested; pageIndex moves on only after the items are in the list, so a
                        // failed request leaves it where it was.
                        haveMore = originBasePage.isHasNextPage();
                        pageIndex++;

                        model.notifyData("reqInbuyGoodList");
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
     * type is the only filter; the decoded list of strings replaces any earlier banner list
     * instead of being appended to it.
     */
    public void reqInbuyBannerList(int type) {
        Map<String,Object> params = new HashMap<>();
        params.put("type",type);
        // The TypeToken keeps the String element type of the list for decoding.
        Type typeList = new TypeToken<List<String>>(){}.getType();
        BBCHttpUtil.getHttp(activity, "/goods/withInBuy/findGoodsWithInbuyBannerList", params, typeList,
                new LangHttpInterface<List<String>>() {
                    @Override
                    public void success(List<String> list) {
                        ((SearchModel)model).setBannerList(list);
                        model.notifyData("reqInbuyBannerList");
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
     *
     * @param ifCurrentMonth true 本月的进行中，false 历史的规则
     * */
    public void reqInbuyRuleList(boolean ifCurrentMonth) {
        // Rules for the current month and past rules both land in the same inbuyRuleBean slot
        // under the same key, so the screen has to remember which of the two it asked for.
        Map<String,Object> params = new HashMap<>();
        params.put("ifCurrentMonth",ifCurrentMonth);
        BBCHttpUtil.getHttp(activity, "/goods/withInBuy/getGoodsWithInbuyRuleList", params, InbuyRuleBean.class,
                new LangHttpInterface<InbuyRuleBean>() {
                    @Override
                    public void success(InbuyRuleBean inbuyRuleBean) {
                        model.setInbuyRuleBean(inbuyRuleBean);
                        model.notifyData("reqInbuyRuleList");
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
     * Removes one goods entry by goodsId with a POST; the reply string is not read, and only the
     * key is sent so the screen can refresh.
     */
    public void reqInbuyKunGoodDel(String goodsId) {
        Map<String,Object> params = new HashMap<>();
        params.put("goodsId",goodsId);
        BBCHttpUtil.postHttp(activity, "/goods/withinbuy/user/delete", params, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String o) {
                        model.notifyData("reqInbuyKunGoodDel");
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
     * Edits one entry's banner, time window, state and title; all six values are sent as given
     * without checks, and the start and end times travel as preformatted strings.
     */
    public void reqInbuyUpdate(String id,String bannerUrl,String startTimeStr,String endTimeStr,int state,String title) {
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        params.put("bannerUrl",bannerUrl);
        params.put("startTimeStr",startTimeStr);
        params.put("endTimeStr",endTimeStr);
        params.put("state",state);
        params.put("title",title);
        BBCHttpUtil.postHttp(activity, "/goods/withInBuy/updateGoodsWithInbuy", params, InbuyPubResBean.class,
                new LangHttpInterface<InbuyPubResBean>() {
                    @Override
                    public void success(InbuyPubResBean inbuyPubResBean) {
                        // The decoded result is stored for the screen; this overload shares the
                        // reqInbuyUpdate key with the list overload below.
                        model.setInbuyPubResBean(inbuyPubResBean);
                        model.notifyData("reqInbuyUpdate");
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
     * Batch form: the whole list is serialised to one JSON string and sent as a single parameter
     * together with state.
     */
    public void reqInbuyUpdate(List<InbuyReqSaveInfo> infoList,int state) {
        // Starting from an empty string means a null list still sends the withinBuyList key, with
        // an empty value.
        String inbuyListStr = "";
        if(infoList != null){
            // gson3 is a shared Gson instance in JsonParseUtil, and its configuration decides
            // field naming and null handling in the JSON text; two entries, for example, become a
            // JSON array of two objects.
            inbuyListStr = JsonParseUtil.gson3.toJson(infoList);
        }

        Map<String,Object> params = new HashMap<>();
        params.put("withinBuyList",inbuyListStr);
        params.put("state",state);
        BBCHttpUtil.postHttp(activity, "/goods/withInBuy/updateWithinBuyList", params, InbuyPubResBean.class,
                new LangHttpInterface<InbuyPubResBean>() {
                    @Override
                    public void success(InbuyPubResBean inbuyPubResBean) {
                        model.setInbuyPubResBean(inbuyPubResBean);
                        // Same key as the single-entry overload, so a listener cannot tell the two
                        // requests apart by the key alone.
                        model.notifyData("reqInbuyUpdate");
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
     * Paged list of goods with optional filters; each filter is added only when non-empty, so
     * passing an empty string leaves that key out of the request.
     */
    public void reqMyInbuyProductList(String isInBuy, String keyWord, String sortType, String sortKey, boolean isReset, String withinBuyId) {
        // Unlike reqInbuyGoodList, a restart sets haveMore to true before the request and a
        // continuation sets it to false; a successful response then overwrites it either way.
        if (!isReset) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        // isInBuy is a string flag: "1" maps to ifAddWithInBuy true, any other non-empty value
        // maps to false, and an empty value leaves the key out.
        if (!BBCUtil.isEmpty(isInBuy)) {
            if ("1".equals(isInBuy)) {
                params.put("ifAddWithInBuy", true);
            } else {
                params.put("ifAddWithInBuy", false);
            }
        }
        if (!BBCUtil.isEmpty(keyWord)) {
            params.put("name", keyWord);
        }
        // The names cross over: the sortType argument is sent as orderType and sortKey is sent as
        // sortType, so callers must pass them in that order.
        if (!BBCUtil.isEmpty(sortType)) {
            params.put("orderType", sortType);
        }
        if (!BBCUtil.isEmpty(sortKey)) {
            params.put("sortType", sortKey);
        }
        // withinBuyId is sent whatever its value, null included.
        params.put("withinBuyId", withinBuyId);
        Type type = new TypeToken<BasePage<GoodBean>>(){}.getType();
        BBCHttpUtil.getHttp(activity, "/goods/withinbuy/user/findPage", params, type,
                new LangHttpInterface<BasePage<GoodBean>>() {
                    @Override
                    public void success(BasePage<GoodBean> originBasePage) {

                        // goodBeanList is shared with the other goods lists in this class, so
                        // switching between them on one model needs a restart at page 1 to drop
                        // items that are not its own.
                        if (((SearchModel) model).getGoodBeanList() == null) {
                            ((SearchModel) model).setGoodBeanList(new ArrayList<>());
                        }
                        // As in reqInbuyGoodList, the decision to clear reads pageIndex when the
                        // response arrives.
                        if (pageIndex == 1) {
                            ((SearchModel) model).getGoodBeanList().clear();
                        }

                        if (originBasePage.getList() != null) {
                            ((SearchModel) model).getGoodBeanList().addAll(originBasePage.getList());
                        }

                        // haveMore and pageIndex are updated only here, on success; an empty,
                        // error or fail outcome leaves them as set before the request.
                        haveMore = originBasePage.isHasNextPage();
                        pageIndex++;
                        model.notifyData("reqMyInbuyProductList");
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
     * 统一的upload img显示。
     */
    public void uploadImage(BaseLangActivity activity, File file, String requestKey, boolean compress, String pathWithName) {
        // The activity parameter shadows the inherited field for this call only; file, requestKey,
        // compress and pathWithName pass to BBCHttpUtil.upImage unchanged, together with a fixed
        // true. Only a success callback is supplied, so an unsuccessful upload leaves upImgUrl as
        // it was and sends no key.
        BBCHttpUtil.upImage(activity, file, requestKey, compress, pathWithName, true, new LangImageUpInterface() {
            @Override
            public void success(String imgUrl) {
                // Only the latest URL is kept; a second upload that finishes before the screen
                // reads the first one replaces it.
                model.setUpImgUrl(imgUrl);
                model.notifyData("uploadImage");
            }
        });
    }

    /**
     * Loads one existing entry by id into createBean, the same slot the create and tab requests
     * fill, under its own key.
     */
    public void reqInbuyInfoById(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);

        BBCHttpUtil.getHttp(activity, "/goods/withInBuy/getGoodsWithInbuyInfoById", params, InbuyCreateBean.class,
                new LangHttpInterface<InbuyCreateBean>() {
                    @Override
                    public void success(InbuyCreateBean o) {
                        // The decoded bean is stored as received, and the key tells the screen
                        // this was a load by id rather than a create.
                        model.setCreateBean(o);
                        model.notifyData("reqInbuyInfoById");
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
     * Loads one classify by classifyId; the result goes into its own inbuyClassifyDBean slot, so
     * createBean is not touched.
     */
    public void reqInbuyInfoByClassfyId(String classifyId) {
        Map<String, Object> params = new HashMap<>();
        params.put("classifyId", classifyId);
        BBCHttpUtil.getHttp(activity, "/goods/withInBuy/getWithinBuyGoodsClassifyByClassifyId", params, InbuyClassifyDBean.class,
                new LangHttpInterface<InbuyClassifyDBean>() {
                    @Override
                    public void success(InbuyClassifyDBean inbuyCreateBean) {
                        model.setInbuyClassifyDBean(inbuyCreateBean);
                        model.notifyData("reqInbuyInfoByClassfyId");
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
     * Fetches a user's home by userId and also stores it in createBean, so what createBean holds
     * after this and a create request depends on which response came back last.
     */
    public void reqInbuyHomeByUser(String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        BBCHttpUtil.getHttp(activity, "/goods/withInBuy/getGoodsWithinBuyUserHome", params, InbuyCreateBean.class,
                new LangHttpInterface<InbuyCreateBean>() {
                    @Override
                    public void success(InbuyCreateBean inbuyCreateBean) {
                        model.setCreateBean(inbuyCreateBean);
                        model.notifyData("reqInbuyHomeByUser");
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
     * Paged history list; a restart sends page 1 with haveMore true, and a continuation sends the
     * current pageIndex with haveMore false until the response arrives.
     */
    public void reqInbuyHisList(String userId, boolean isRest) {
        if (!isRest) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        // Without a userId the key is left out, and the request goes out with only the page.
        if(!BBCUtil.isEmpty(userId)) {
            params.put("userId", userId);
        }
        Type type = new TypeToken<BasePage<InbuyInfoBean>>(){}.getType();
        BBCHttpUtil.getHttp(activity, "/goods/withInBuy/getReviewList", params, type,
                new LangHttpInterface<BasePage<InbuyInfoBean>>() {
                    @Override
                    public void success(BasePage<InbuyInfoBean> originBasePage) {

                        // inbuyInfoBeanList is the same list reqInbuyList replaces outright, so a
                        // continuation page here appends to whatever that call left.
                        if (((SearchModel) model).getInbuyInfoBeanList() == null) {
                            ((SearchModel) model).setInbuyInfoBeanList(new ArrayList<>());
                        }
                        if (pageIndex == 1) {
                            ((SearchModel) model).getInbuyInfoBeanList().clear();
                        }

                        // A null page list appends nothing but pageIndex still advances below.
                        if (originBasePage.getList() != null) {
                            ((SearchModel) model).getInbuyInfoBeanList().addAll(originBasePage.getList());
                        }
                        haveMore = originBasePage.isHasNextPage();
                        pageIndex++;
                        model.notifyData("reqInbuyHisList");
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
     * 领取记录 仅限万株
     */
    public void reqAuthRecordList(boolean isRest) {
        // Paged records whose only parameter is the page; they share pageIndex and haveMore with
        // every other paged request here.
        if (!isRest) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        Type type = new TypeToken<BasePage<UserAccount>>(){}.getType();
        BBCHttpUtil.getHttp(activity, "/user/vipGrant/getListByUserId", params, type,
                new LangHttpInterface<BasePage<UserAccount>>() {
                    @Override
                    public void success(BasePage<UserAccount> originBasePage) {

                        // authRecordList is created on first use and cleared on page 1 by the same
                        // rule as the goods lists.
                        if (((SearchModel) model).getAuthRecordList() == null) {
                            ((SearchModel) model).setAuthRecordList(new ArrayList<>());
                        }
                        if (pageIndex == 1) {
                            ((SearchModel) model).getAuthRecordList().clear();
                        }

                        if (originBasePage.getList() != null) {
                            ((SearchModel) model).getAuthRecordList().addAll(originBasePage.getList());
                        }
                        haveMore = originBasePage.isHasNextPage();
                        pageIndex++;
                        model.notifyData("reqAuthRecordList");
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
     * 仅限万株。
     */
    public void reqAuthWanzhuInit() {
        // Passes null instead of a map, so the request carries no parameters; the result replaces
        // authInitBean.
        BBCHttpUtil.getHttp(activity, "/user/vipGrant/getUserInfo", null, AuthInitBean.class,
                new LangHttpInterface<AuthInitBean>() {
                    @Override
                    public void success(AuthInitBean authInitBean) {
                        model.setAuthInitBean(authInitBean);
                        model.notifyData("reqAuthWanzhuInit");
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
     * 仅限万株
     */
    public void reqAuthWanzhuPoint() {
        // Also passes null params; the decoded InbuyAuthWanzhuBean replaces the earlier one.
        BBCHttpUtil.getHttp(activity, "/user/vipGrant/getScoreInfoByUserId", null, InbuyAuthWanzhuBean.class,
                new LangHttpInterface<InbuyAuthWanzhuBean>() {
                    @Override
                    public void success(InbuyAuthWanzhuBean InbuyAuthWanzhuBean) {
                        model.setInbuyAuthWanzhuBean(InbuyAuthWanzhuBean);
                        model.notifyData("reqAuthWanzhuPoint");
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
     * 授权。
     */
    public void grantUserVip(String userId) {
        // The caller's userId is sent under the key grantedUserId.
        Map<String, Object> params = new HashMap<>();
        params.put("grantedUserId", userId);
        BBCHttpUtil.getHttp(activity, "/user/vipGrant/grantUserVip", params, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String o) {
                        // The reply text is shown as a toast only when it is non-empty; an empty
                        // reply shows nothing, yet the key below is still sent.
                        if(!BBCUtil.isEmpty(o)){
                            ToastUtil.show(activity,o);
                        }

                        model.notifyData("grantUserVip");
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
     * exchangeNum is passed as a string under the key exChangeNum, spelled with a capital C.
     */
    public void exchangeGrantVip(String exchangeNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("exChangeNum", exchangeNum);
        BBCHttpUtil.getHttp(activity, "/user/vipGrant/exchangeVipNumByUserScore", params, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String o) {
                        // Same pattern as grantUserVip: toast the reply when non-empty, then
                        // notify regardless.
                        if(!BBCUtil.isEmpty(o)){
                            ToastUtil.show(activity,o);
                        }
                        model.notifyData("exchangeGrantVip");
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
     * 授权-获取用户信息。
     */
    public void getUserInfo(String lxCode) {
        // lxCode is sent as randomCode; the result fills inBuyAuthUserBean, the slot
        // getAuthChangeUserInfo also fills under a different key.
        Map<String, Object> params = new HashMap<>();
        params.put("randomCode", lxCode);
        BBCHttpUtil.getHttp(activity, "/user/vipGrant/getUserDetail", params, InBuyAuthUserBean.class,
                new LangHttpInterface<InBuyAuthUserBean>() {
                    @Override
                    public void success(InBuyAuthUserBean inBuyAuthUserBean) {
                        model.setInBuyAuthUserBean(inBuyAuthUserBean);
                        model.notifyData("getUserInfo");
                    }

                    @Override
                    public void empty() {
                    }

                    @Override
                    public void error() {

                        // error sends the generic key error, which getAuthChangeUserInfo and
                        // reqShareInfo send too, so a screen that issues more than one of these
                        // cannot tell from the key which failed.
                        model.notifyData("error");
                    }

                    @Override
                    public void fail() {
                    }
                });
    }

    /**
     * 历史inbuy活动详情数据
     */
    public void reqInbuyHisInfo(String id) {
        // The id is sent under withinbuyId with a lowercase b, and the decoded detail replaces
        // infoBean.
        Map<String, Object> params = new HashMap<>();
        params.put("withinbuyId", id);
        BBCHttpUtil.getHttp(activity, "/goods/withInBuy/getPreWithInBuyDetail", params, InbuyInfoBean.class,
                new LangHttpInterface<InbuyInfoBean>() {
                    @Override
                    public void success(InbuyInfoBean Object) {
                        model.setInfoBean(Object);
                        model.notifyData("reqInbuyHisInfo");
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
     * 商品列表
     */
    public void reqInbuyHisGoodList(String id, boolean isRest, String classifyId) {
        // Paged goods of a past entry; restart and continuation work as in reqInbuyHisList.
        if (!isRest) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }
        Map<String, Object> params = new HashMap<>();
        // id is sent as withinbuyId and classifyId as withinBuyId; the two keys differ only in the
        // case of one letter, so keep their spelling exact when editing.
        params.put("withinbuyId", id);
        params.put("withinBuyId", classifyId);
        params.put("page", pageIndex);
        Type type = new TypeToken<BasePage<GoodBean>>(){}.getType();
        BBCHttpUtil.getHttp(activity, "/goods/withInBuy/getPreWithInBuyGoodsList", params, type,
                new LangHttpInterface<BasePage<GoodBean>>() {
                    @Override
                    public void success(BasePage<GoodBean> originBasePage) {

                        // Shares goodBeanList with the other goods requests, created on first use.
                        if (((SearchModel) model).getGoodBeanList() == null) {
                            ((SearchModel) model).setGoodBeanList(new ArrayList<>());
                        }
                        // The decision to clear reads pageIndex when the response arrives.
                        if (pageIndex == 1) {
                            ((SearchModel) model).getGoodBeanList().clear();
                        }

                        if (originBasePage.getList() != null) {
                            ((SearchModel) model).getGoodBeanList().addAll(originBasePage.getList());
                        }
                        haveMore = originBasePage.isHasNextPage();
                        pageIndex++;
                        model.notifyData("reqInbuyHisGoodList");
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
     * Overrides SearchPresenter's share request: it first hands id and type to UMShareUtil, then
     * fetches the share details with id sent as dataId.
     */
    @Override
    public void reqShareInfo(String id, String type) {
        // This runs before the request goes out, so UMShareUtil holds the new id and type even
        // when the request fails.
        UMShareUtil.setShareParams(id, type);

        Map<String, Object> params = new HashMap<>();
        params.put("dataId", id);
        params.put("type", type);
        BBCHttpUtil.getHttp(activity, "/core/share/detail", params, ShareBean.class,
                new LangHttpInterface<ShareBean>() {
                    @Override
                    public void success(ShareBean shareBean) {
                        model.setShareBean(shareBean);

                        // A type of "4" is reported under reqShareGoodInfo and any other type
                        // under reqShareInfo; shareBean is written in both cases, so only the key
                        // differs.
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

                        // error sends the generic key error, the same one the two user-info
                        // requests use.
                        model.notifyData("error");
                    }

                    @Override
                    public void fail() {
                    }
                });
    }

    /**
     * Unpaged: the full list replaces inbuyInfoBeanList, discarding pages that reqInbuyHisList
     * loaded; pageIndex and haveMore are left alone.
     */
    public void reqInbuyList() {
        Map<String, Object> params = new HashMap<>();
        Type type = new TypeToken<List<InbuyInfoBean>>(){}.getType();
        BBCHttpUtil.getHttp(activity, "/goods/withInBuy/findGoodsWithInbuyList", params, type,
                new LangHttpInterface<List<InbuyInfoBean>>() {
                    @Override
                    public void success(List<InbuyInfoBean> list) {
                        ((SearchModel)model).setInbuyInfoBeanList(list);
                        model.notifyData("reqInbuyList");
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
     * inbuy的solr搜索接口
     */
    public void reqInbuySolr(Map<String, Object> params, String ids, String orderType, String sortType, boolean isRest) {
        // The caller supplies the base params map, and this method writes into it; restart and
        // continuation follow the same rule as the other paged requests.
        if (!isRest) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }
        // Keys are only ever added, never removed, so if the caller reuses one map, a value set on
        // an earlier call stays on later calls that pass an empty value. Example: orderType "2" on
        // the first call and "" on the second still sends orderType 2 the second time.
        if (!BBCUtil.isEmpty(ids)) {
            params.put("ids", ids);
        }
        if (!BBCUtil.isEmpty(orderType)) {
            params.put("orderType", orderType);
        }
        if (!BBCUtil.isEmpty(sortType)) {
            params.put("sortType", sortType);
        }
        params.put("page", pageIndex);
        // The page number sent is captured, so the success branch clears according to the page
        // actually requested even if pageIndex has changed while the request was out.
        final int thePageIndex = pageIndex;
        Type type = new TypeToken<BasePage<GoodBean>>(){}.getType();
        BBCHttpUtil.getHttp(activity, "/goods/withInBuy/findGoodsWithInbuyGoodsList", params, type,
                new LangHttpInterface<BasePage<GoodBean>>() {
                    @Override
                    public void success(BasePage<GoodBean> originBasePage) {

                        if (((SearchModel) model).getGoodBeanList() == null) {
                            ((SearchModel) model).setGoodBeanList(new ArrayList<>());
                        }
                        // Clearing keys off the captured page, unlike the methods above that read
                        // pageIndex at response time.
                        if (thePageIndex == 1) {
                            ((SearchModel) model).getGoodBeanList().clear();
                            // Forcing pageIndex to 1 before the increment means a first-page
                            // response always leaves it at 2. Example: if another call moved
                            // pageIndex to 5 meanwhile, this response sets it to 1 and then 2.
                            pageIndex = 1;
                        }
                        if (originBasePage.getList() != null) {
                            ((SearchModel) model).getGoodBeanList().addAll(originBasePage.getList());
                        }
                        haveMore = originBasePage.isHasNextPage();
                        pageIndex++;

                        model.notifyData("reqInbuySolr");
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
     * type is fixed at 18 for this theme query; the decoded list replaces activityBeanList.
     */
    public void reqInbuyThemeList() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 18);
        Type type = new TypeToken<List<ActivityBean>>(){}.getType();
        BBCHttpUtil.getHttp(activity, "/goods/theme/queryThemeListByType", params, type,
                new LangHttpInterface<List<ActivityBean>>() {
                    @Override
                    public void success(List<ActivityBean> list) {
                        ((SearchModel)model).setActivityBeanList(list);
                        model.notifyData("reqInbuyThemeList");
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
     * themeId is a long and the only parameter; the result replaces inbuyTjGoodBean.
     */
    public void reqInbuyThemeGoodList(long themeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("themeId", themeId);

        BBCHttpUtil.getHttp(activity, "/goods/theme/findThemeGoodsPageByThemeId", params, InbuyTjGoodBean.class,
                new LangHttpInterface<InbuyTjGoodBean>() {
                    @Override
                    public void success(InbuyTjGoodBean inbuyTjGoodBean) {
                        model.setInbuyTjGoodBean(inbuyTjGoodBean);
                        model.notifyData("reqInbuyThemeGoodList");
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
     * Posts themeId and withinBuyId; the reply string is ignored and only the key is sent, so the
     * screen must reload any goods list itself.
     */
    public void reqInbuyReplace(long themeId, String withinBuyId) {
        Map<String, Object> params = new HashMap<>();
        params.put("themeId", themeId);
        params.put("withinBuyId", withinBuyId);

        BBCHttpUtil.postHttp(activity, "/goods/withInBuy/replaceWithinBuyGoods", params, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String userID) {

                        model.notifyData("reqInbuyReplace");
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
     * Posts only withinBuyId; completion is signalled by the reqInbuyAutoAdd key alone and no list
     * on the model changes.
     */
    public void reqInbuyAutoAdd(String withinBuyId) {
        Map<String, Object> params = new HashMap<>();
        params.put("withinBuyId", withinBuyId);

        BBCHttpUtil.postHttp(activity, "/goods/withInBuy/autoAddWithInbuyGoods", params, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String o) {
                        model.notifyData("reqInbuyAutoAdd");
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
     * POST whose reply is decoded through a TypeToken as a list of InBuySession.
     */
    public void reqSubSessionList(String withinBuyId) {
        Map<String, Object> params = new HashMap<>();
        Type type = new TypeToken<List<InBuySession>>(){}.getType();
        params.put("withinBuyId", withinBuyId);
        // sessionList is also written by reqDialogSessionList, so whichever of the two succeeds
        // last decides what it holds.
        BBCHttpUtil.postHttp(activity, "/goods/withinbuy/classify/listClassify", params, type,
                new LangHttpInterface<List<InBuySession>>() {
                    @Override
                    public void success(List<InBuySession> o) {
                        ((SearchModel)model).setSessionList(o);
                        model.notifyData("reqSubSessionList");
                    }

                    @Override
                    public void empty() {
                        // no sessions left (e.g. the last one was deleted): the list must empty too
                        ((SearchModel)model).setSessionList(null);
                        // Success and empty share the reqSubSessionList key, so the listener has
                        // to handle a null sessionList as well as a filled one.
                        model.notifyData("reqSubSessionList");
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
     * The caller builds the whole map; it is posted unchanged, and the reply string is not used.
     */
    public void addSubSession(Map<String,Object> params) {
        BBCHttpUtil.postHttp(activity, "/goods/withinbuy/classify/add", params, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String o) {
                        model.notifyData("addSubSession");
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
     * Sends the new order of sessions as one comma-separated string of ids; a null list throws
     * before any request is made.
     */
    public void reqSessionSort(String withinBuyId, List<SubSessionModel> list) {
        StringBuilder sb = new StringBuilder();
        // The loop variable named model shadows the inherited model only inside the loop; the
        // callback below is outside it and uses the inherited field.
        for (SubSessionModel model : list) {
            // Entries with no InBuySession or with an empty id are skipped and take no place in
            // the order. Example: ids 12, empty and 34 give 12,34, with no gap.
            if (model.getInBuySession() != null && !BBCUtil.isEmpty(model.getInBuySession().getId())) {
                sb.append(model.getInBuySession().getId());
                sb.append(",");
            }
        }
        // drop the trailing separator
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        Map<String,Object> params = new HashMap<>();
        // An empty list, or one where every entry is skipped, sends an empty classifyIds string.
        params.put("classifyIds", sb.toString());
        params.put("withinBuyId", withinBuyId);
        BBCHttpUtil.postHttp(activity, "/goods/withinbuy/classify/move", params, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String o) {
                        // The reply string is ignored; only the key reaches the screen.
                        model.notifyData("reqSessionSort");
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
     * Deletes one classify by id; the reply is ignored and only delSession is notified, so no list
     * on the model changes here.
     */
    public void delSession(String classifyId) {
        Map<String,Object> params = new HashMap<>();
        params.put("classifyId", classifyId);
        BBCHttpUtil.postHttp(activity, "/goods/withinbuy/classify/delete", params, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String o) {
                        model.notifyData("delSession");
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
     * Reads the id, title and imgUrl of the given session, so inBuySession must not be null; its
     * id goes out under classifyId.
     */
    public void updateSession(InBuySession inBuySession) {
        Map<String,Object> params = new HashMap<>();
        params.put("classifyId",inBuySession.getId());
        params.put("title",inBuySession.getTitle());
        params.put("imgUrl",inBuySession.getImgUrl());
        BBCHttpUtil.postHttp(activity, "/goods/withinbuy/classify/updateClassify", params, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String o) {
                        model.notifyData("updateSession");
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
     * Posts userId; the reply is ignored and only the key is sent.
     */
    public void reqUpdateUserWatch(String userId) {
        Map<String,Object> params = new HashMap<>();
        params.put("userId",userId);
        BBCHttpUtil.postHttp(activity, "/goods/withInBuy/updateWithinBuyUserWatch", params, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String o) {

                        model.notifyData("reqUpdateUserWatch");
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
     * Paged goods list following the same reset rule; withinBuyId, orderType and sortType are each
     * added only when non-empty.
     */
    public void reqXiangmaiList(String withinBuyId, String orderType, String sortType, boolean isRest) {
        Map<String,Object> params = new HashMap<>();
        if (!isRest) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }
        if (!BBCUtil.isEmpty(withinBuyId)) {
            params.put("withinBuyId", withinBuyId);
        }
        if (!BBCUtil.isEmpty(orderType)) {
            params.put("orderType", orderType);
        }
        if (!BBCUtil.isEmpty(sortType)) {
            params.put("sortType", sortType);
        }
        params.put("page", pageIndex);
        // Captures the requested page, so the clear below follows the page actually sent, as in
        // reqInbuySolr.
        final int thePageIndex = pageIndex;
        Type type = new TypeToken<BasePage<GoodBean>>(){}.getType();
        BBCHttpUtil.getHttp(activity, "/goods/withinbuy/user/findLovePage", params, type,
                new LangHttpInterface<BasePage<GoodBean>>() {
                    @Override
                    public void success(BasePage<GoodBean> originBasePage) {

                        if (((SearchModel) model).getGoodBeanList() == null) {
                            ((SearchModel) model).setGoodBeanList(new ArrayList<>());
                        }
                        // A first page clears the shared goodBeanList and forces pageIndex to 1
                        // before the increment, leaving it at 2.
                        if (thePageIndex == 1) {
                            ((SearchModel) model).getGoodBeanList().clear();
                            pageIndex = 1;
                        }
                        if (originBasePage.getList() != null) {
                            ((SearchModel) model).getGoodBeanList().addAll(originBasePage.getList());
                        }
                        haveMore = originBasePage.isHasNextPage();
                        pageIndex++;

                        model.notifyData("reqXiangmaiList");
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
     * Unpaged: the decoded list replaces goodBeanList outright, so paged goods loaded earlier on
     * the same model are lost; pageIndex and haveMore are not touched.
     */
    public void reqSubSessionProductList(String classifyId) {
        Map<String,Object> params = new HashMap<>();
        params.put("classifyId", classifyId);
        Type type = new TypeToken<List<GoodBean>>(){}.getType();
        BBCHttpUtil.getHttp(activity, "/goods/withinbuy/classify/listGoods", params, type,
                new LangHttpInterface<List<GoodBean>>() {
                    @Override
                    public void success(List<GoodBean> o) {
                        ((SearchModel)model).setGoodBeanList(o);
                        model.notifyData("reqSubSessionProductList");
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
     * Moves one goods entry from classifyId to newClassifyId; all three ids are posted as given
     * and the reply is ignored.
     */
    public void reqGoodMove(String classifyId, String newClassifyId, String withinbuyGoodsId) {
        Map<String,Object> params = new HashMap<>();
        params.put("classifyId",classifyId);
        params.put("newClassifyId",newClassifyId);
        params.put("withinbuyGoodsId",withinbuyGoodsId);
        BBCHttpUtil.postHttp(activity, "/goods/withinbuy/classify/moveGoodsToOtherClassify", params, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String o) {
                        model.notifyData("reqGoodMove");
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
     * isShow travels as a boolean through getHttp; the key is sent only on success, so a screen
     * that flipped its toggle early gets no signal to undo it.
     */
    public void reqHisInbuyShowOrHide(String id, boolean isShow) {
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        params.put("isShow",isShow);
        BBCHttpUtil.getHttp(activity, "/goods/withInBuy/updateWithinBuyShowOrHide", params, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String o) {
                        model.notifyData("reqHisInbuyShowOrHide");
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
     * Deletes a past entry by id through getHttp; the reply is ignored and the key alone signals
     * success.
     */
    public void reqHisInbuyDel(String id) {
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        BBCHttpUtil.getHttp(activity, "/goods/withInBuy/deletePerWithinBuyById", params, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String o) {
                        model.notifyData("reqHisInbuyDel");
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
     * Posts goodsId and withinBuyId; the reply is ignored.
     */
    public void reqInbuyGoodLove(String goodsId, String withinBuyId) {
        Map<String,Object> params = new HashMap<>();
        params.put("goodsId",goodsId);
        params.put("withinBuyId",withinBuyId);
        BBCHttpUtil.postHttp(activity, "/goods/withInBuy/addWithinbuyGoodsLove", params, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String o) {
                        model.notifyData("reqInbuyGoodLove");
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
     * Paged list of replies; the reset rule matches the other paged requests.
     */
    public void reqLiuyanList(String withinBuyUserId, boolean isRest) {
        Map<String,Object> params = new HashMap<>();
        if (!isRest) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }
        // withinBuyUserId is added only when non-empty, so the request can go out with just the
        // page.
        if (!BBCUtil.isEmpty(withinBuyUserId)) {
            params.put("withinBuyUserId", withinBuyUserId);
        }

        params.put("page", pageIndex);
        // Captures the requested page for the clear decision below.
        final int thePageIndex = pageIndex;
        Type type = new TypeToken<BasePage<InBuyReplyBean>>(){}.getType();
        BBCHttpUtil.getHttp(activity, "/goods/withinbuy/comments/findCommentsPager", params, type,
                new LangHttpInterface<BasePage<InBuyReplyBean>>() {
                    @Override
                    public void success(BasePage<InBuyReplyBean> originBasePage) {

                        if (((SearchModel) model).getReplyList() == null) {
                            ((SearchModel) model).setReplyList(new ArrayList<>());
                        }
                        // replyList is cleared on a first page and pageIndex forced to 1 before
                        // the increment, the same way as the goods lists.
                        if (thePageIndex == 1) {
                            ((SearchModel) model).getReplyList().clear();
                            pageIndex = 1;
                        }
                        if (originBasePage.getList() != null) {
                            ((SearchModel) model).getReplyList().addAll(originBasePage.getList());
                        }
                        haveMore = originBasePage.isHasNextPage();
                        pageIndex++;

                        model.notifyData("reqLiuyanList");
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
     * content and pices are posted as given, empty or null included; the reply is ignored.
     */
    public void addLiuyan(String withinBuyUserId, String content, String pices) {
        Map<String,Object> params = new HashMap<>();
        params.put("withinBuyUserId",withinBuyUserId);
        params.put("content",content);
        params.put("pices",pices);
        BBCHttpUtil.postHttp(activity, "/goods/withinbuy/comments/add", params, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String o) {
                        model.notifyData("addLiuyan");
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
     * Same shape as addLiuyan, but keyed by commentsId; the reply is ignored.
     */
    public void replyLiuyan(String commentsId, String content, String pices) {
        Map<String,Object> params = new HashMap<>();
        params.put("commentsId",commentsId);
        params.put("content",content);
        params.put("pices",pices);
        BBCHttpUtil.postHttp(activity, "/goods/withinbuy/comments/reply", params, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String o) {
                        model.notifyData("replyLiuyan");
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
     * Both ids are posted; the result replaces sessionList, the field reqSubSessionList fills, so
     * that list's contents stay overwritten until it is requested again.
     */
    public void reqDialogSessionList(String withinBuyId, String classifyId) {
        Map<String,Object> params = new HashMap<>();
        Type type = new TypeToken<List<InBuySession>>(){}.getType();
        params.put("withinBuyId", withinBuyId);
        params.put("classifyId", classifyId);
        BBCHttpUtil.postHttp(activity, "/goods/withinbuy/classify/listClassifyForMove", params, type,
                new LangHttpInterface<List<InBuySession>>() {
                    // Unlike reqSubSessionList, an empty reply here leaves sessionList unchanged
                    // and sends no key.
                    @Override
                    public void success(List<InBuySession> o) {
                        ((SearchModel)model).setSessionList(o);
                        model.notifyData("reqDialogSessionList");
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
     * userId is sent as targetUserId; the decoded result replaces vipGrantInfo.
     */
    public void reqVipGrantApplyInfo(String userId) {
        Map<String,Object> params = new HashMap<>();
        params.put("targetUserId", userId);
        BBCHttpUtil.getHttp(activity, "/user/vipGrant/getVipGrantApplyInfo", params, InbuyVipGrantInfo.class,
                new LangHttpInterface<InbuyVipGrantInfo>() {
                    @Override
                    public void success(InbuyVipGrantInfo vipGrantInfo) {
                        model.setVipGrantInfo(vipGrantInfo);
                        model.notifyData("reqVipGrantApplyInfo");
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
     * The reply is decoded as a Boolean and stored as ifWithInbuying.
     */
    public void reqGoodsExistsWithinBuy(String goodsId) {
        Map<String,Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        BBCHttpUtil.getHttp(activity, "/goods/withInBuy/getGoodsExistsWithinBuy", params, Boolean.class,
                new LangHttpInterface<Boolean>() {
                    @Override
                    public void success(Boolean o) {
                        model.setIfWithInbuying(o);
                        // The goodsId is stored next to the answer so the listener knows which
                        // goods the Boolean refers to when several checks are made one after
                        // another.
                        model.setGoodsId(goodsId);
                        model.notifyData("reqGoodsExistsWithinBuy");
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
     * targetUserId is sent as given; the reply string is ignored.
     */
    public void reqApplyVipGrant(String targetUserId) {
        Map<String,Object> params = new HashMap<>();
        params.put("targetUserId",targetUserId);
        BBCHttpUtil.getHttp(activity, "/user/vipGrant/applyVipGrant", params, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String inbuyPubResBean) {
                        model.notifyData("reqApplyVipGrant");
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
     * The caller builds the whole map; it is sent unchanged and only the key is reported.
     */
    public void reqAuthChange(Map<String,Object> params) {
        BBCHttpUtil.getHttp(activity, "/user/vipGrant/doTransfer", params, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String o) {
                        model.notifyData("reqAuthChange");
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
     * lxCode is sent as randomCode to a different path from getUserInfo, but the result fills the
     * same inBuyAuthUserBean slot under its own key.
     */
    public void getAuthChangeUserInfo(String lxCode) {
        Map<String,Object> params = new HashMap<>();
        params.put("randomCode", lxCode);
        BBCHttpUtil.getHttp(activity, "/user/vipGrant/transferCheck", params, InBuyAuthUserBean.class,
                new LangHttpInterface<InBuyAuthUserBean>() {
                    @Override
                    public void success(InBuyAuthUserBean inBuyAuthChangeUserBean) {
                        model.setInBuyAuthUserBean(inBuyAuthChangeUserBean);
                        model.notifyData("getAuthChangeUserInfo");
                    }

                    @Override
                    public void empty() {
                    }

                    @Override
                    public void error() {

                        // error sends the generic key error, shared with getUserInfo and
                        // reqShareInfo.
                        model.notifyData("error");
                    }

                    @Override
                    public void fail() {
                    }
                });
    }

    /**
     * 获取申请授权列表
     */
    public void reqApplyAuthList(boolean isRest) {
        // Paged list of users kept in applyAuthUserList; the reset rule matches the other paged
        // requests.
        Map<String,Object> params = new HashMap<>();
        if (!isRest) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }
        params.put("page", pageIndex);
        // Captures the requested page for the clear decision below.
        final int thePageIndex = pageIndex;
        Type type = new TypeToken<BasePage<UserAccount>>(){}.getType();
        BBCHttpUtil.getHttp(activity, "/user/vipGrant/queryApplyListPageByTargetUerId", params, type,
                new LangHttpInterface<BasePage<UserAccount>>() {
                    @Override
                    public void success(BasePage<UserAccount> originBasePage) {

                        if (((SearchModel) model).getApplyAuthUserList() == null) {
                            ((SearchModel) model).setApplyAuthUserList(new ArrayList<>());
                        }
                        // A first page clears applyAuthUserList and forces pageIndex to 1 before
                        // the increment.
                        if (thePageIndex == 1) {
                            ((SearchModel) model).getApplyAuthUserList().clear();
                            pageIndex = 1;
                        }
                        if (originBasePage.getList() != null) {
                            ((SearchModel) model).getApplyAuthUserList().addAll(originBasePage.getList());
                        }
                        haveMore = originBasePage.isHasNextPage();
                        pageIndex++;

                        model.notifyData("reqApplyAuthList");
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
     * 同意授权
     */
    public void reqAgreeApplyVipGrant(String id) {
        // Posts the id through getHttp; the reply is ignored and only the key is sent.
        Map<String,Object> params = new HashMap<>();
        params.put("id", id);
        BBCHttpUtil.getHttp(activity, "/user/vipGrant/confirmApplyGrant", params, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String o) {
                        model.notifyData("reqAgreeApplyVipGrant");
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
     * 拒绝同意授权
     */
    public void reqRejectApplyVipGrant(String id) {
        // The id is the only parameter.
        Map<String,Object> params = new HashMap<>();
        params.put("id", id);
        BBCHttpUtil.getHttp(activity, "/user/vipGrant/rejectApplyGrant", params, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String o) {
                        // Only a reply of exactly "1" notifies; any other reply, empty included,
                        // is dropped and the screen hears nothing.
                        if ("1".equals(o)) {
                            model.notifyData("reqRejectApplyVipGrant");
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

    /**
     * 判断是否有未读的留言
     */
    public void reqInbuyTzggRed(String withinBuyUserId) {
        // The reply is decoded as a Boolean and stored as ifNoReadComments.
        Map<String,Object> params = new HashMap<>();
        params.put("withinBuyUserId", withinBuyUserId);
        BBCHttpUtil.getHttp(activity, "/goods/withinbuy/comments/findIfExistsNoReadComments", params, Boolean.class,
                new LangHttpInterface<Boolean>() {
                    @Override
                    public void success(Boolean o) {
                        model.setIfNoReadComments(o);
                        model.notifyData("reqInbuyTzggRed");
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

    public void reqLiuyanDetial(String commentsId) {
        Map<String,Object> params = new HashMap<>();
        params.put("commentsId", commentsId);
        // A TypeToken for a non-generic type gives the same Type as InBuyReplyBean.class; the
        // decoded reply replaces replyBean.
        Type type = new TypeToken<InBuyReplyBean>(){}.getType();
        BBCHttpUtil.getHttp(activity, "/goods/withinbuy/comments/queryDetail", params, type,
                new LangHttpInterface<InBuyReplyBean>() {
                    @Override
                    public void success(InBuyReplyBean o) {
                        model.setReplyBean(o);
                        model.notifyData("reqLiuyanDetial");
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
     * Sends an empty map; the reply string is stored as inbuyHelpH5 unchanged.
     */
    public void reqInbuyHelp() {
        Map<String,Object> params = new HashMap<>();
        BBCHttpUtil.getHttp(activity, "/goods/withInBuy/getCourse", params, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String o) {
                        model.setInbuyHelpH5(o);
                        model.notifyData("reqInbuyHelp");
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
     * closeDay is sent as an int without checks; the reply is ignored.
     */
    public void reqInbuyHelpClose(int closeDay) {
        Map<String,Object> params = new HashMap<>();
        params.put("closeDay", closeDay);
        BBCHttpUtil.getHttp(activity, "/goods/withInBuy/closeCourse", params, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String o) {
                        model.notifyData("reqInbuyHelpClose");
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
     * Both ids are sent as given; the Boolean reply is stored as allInInbuy.
     */
    public void reqCheckAllInInbuy(String preWithinBuyId,String withinBuyId) {
        Map<String,Object> params = new HashMap<>();
        params.put("preWithinBuyId", preWithinBuyId);
        params.put("withinBuyId",withinBuyId);
        BBCHttpUtil.getHttp(activity, "/goods/withInBuy/getPreWithBuyGoodsIfAllExistsCurrentWithinBuy", params, Boolean.class,
                new LangHttpInterface<Boolean>() {
                    @Override
                    public void success(Boolean o) {
                        model.setAllInInbuy(o);
                        model.notifyData("reqCheckAllInInbuy");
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
     * goodsIds is added only when goodsId is non-empty, while isAll, preWithinBuyId and
     * withinBuyId are sent every time.
     */
    public void reqBatchAddInbuy(String goodsId, boolean isAll, String preWithinBuyId, String withinBuyId) {
        Map<String,Object> params = new HashMap<>();

        if(!BBCUtil.isEmpty(goodsId)){
            params.put("goodsIds",goodsId);
        }
        params.put("isAll",isAll);
        params.put("preWithinBuyId",preWithinBuyId);
        params.put("withinBuyId",withinBuyId);

        BBCHttpUtil.getHttp(activity, "/goods/withInBuy/batchAddGoods", params, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String o) {
                        // The reply string is kept as batchAddResult before the key is sent, so
                        // the listener can read it.
                        model.setBatchAddResult(o);
                        model.notifyData("reqBatchAddInbuy");
                    }

                    @Override
                    public void empty() {
                    }

                    @Override
                    public void error() {
                        // error is reported under the key reqCheckAllInInbuyError rather than a
                        // key built from this method's name, so the listener has to watch for that
                        // string.
                        model.notifyData("reqCheckAllInInbuyError");
                    }

                    @Override
                    public void fail() {

                    }
                });
    }


}
