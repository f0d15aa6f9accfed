/*
 * Runs goods search and related list screens. Each method builds a parameter map, calls a
 * BBCHttpUtil GET or POST endpoint, stores the result in the shared SearchModel and announces the
 * change with a string tag through notifyData. The five paged queries share the pageIndex and
 * haveMore fields and the model's single goods list, so overlapping paged calls would mix their
 * results. A first-page call resets the counters, and its success handler clears the list before
 * appending. Every empty and fail callback does nothing. From reqNowInbuyAdd onward, error
 * callbacks are also empty, so those outcomes send no notification.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.ellanor.sudian.model.api.BasePage;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.HotkeyBean;
import com.ellanor.sudian.model.api.InbuyAddInfoBean;
import com.ellanor.sudian.model.api.InbuyRoyaltyTipBean;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.util.BBCHttpUtil;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.UMShareUtil;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPresenter extends BaseLangPresenter<SearchModel> {

    public SearchPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> modelClass) {
        super(fragment, activity, modelClass);
    }

    public SearchPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> modelClass) {
        super(activity, modelClass);
    }

    @Override
    public void initModel() {

    }

    /**
     * The next page to request. It starts at 1, is reset to 1 by every call that is not a
     * load-more, and goes up by one after each successful paged response. Every paged method in
     * this class reads and writes it.
     */
    public int pageIndex = 1;
    /**
     * Whether the server reported another page. A load-more sets it to false while the request is
     * pending, and a successful response replaces it with isHasNextPage. A load-more that never
     * succeeds therefore leaves it false.
     */
    public boolean haveMore = true;

    //商品搜索
    public void reqSolrByParam(Map<String, Object> params, String sort, String order, boolean isLoadMore) {
        // A fresh search restarts at page 1 with haveMore true. A load-more keeps the current
        // pageIndex and clears haveMore until its response arrives.
        if (!isLoadMore) {
            haveMore = true;
            pageIndex = 1;
        } else {
            haveMore = false;
        }
        // sort and order are written into the caller's own map, so the map passed in is changed
        // and keeps these keys afterwards.
        if (!BBCUtil.isEmpty(sort)) {
            params.put("sort", sort);
        }
        if (!BBCUtil.isEmpty(order)) {
            params.put("order", order);
        }
        try {
            // The name value is replaced in the map by its UTF-8 URL-encoded form, for example a
            // space becomes +. An exception from the String cast or from encoding is swallowed,
            // and the value stays as it was.
            String name = (String) params.get("name");
            if (!BBCUtil.isEmpty(name)) {
                params.put("name", URLEncoder.encode(name, "utf-8"));
            }
        } catch (Exception e) {
        }
        params.put("page", pageIndex);
        // The page number is captured at request time so the success handler can tell whether this
        // response is for page 1, even if pageIndex has changed since.
        final int thePageIndex = pageIndex;
        Type resultType = new TypeToken<BasePage<GoodBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/goods/querySolrByParam", params, resultType, new LangHttpInterface<BasePage<GoodBean>>() {
            @Override
            public void success(BasePage<GoodBean> response) {
                if (model.getGoodBeanList() == null) {
                    model.setGoodBeanList(new ArrayList<GoodBean>());
                }
                // A first-page response clears the list and forces pageIndex back to 1 before the
                // increment below. A fresh search therefore leaves pageIndex at 2, and each
                // load-more then requests 2, 3, and so on, leaving pageIndex one higher each time.
                if (thePageIndex == 1) {
                    model.getGoodBeanList().clear();
                    pageIndex = 1;
                }
                // A null page list adds nothing, but pageIndex still advances, haveMore is updated
                // and observers are still notified.
                if (response.getList() != null) {
                    model.getGoodBeanList().addAll(response.getList());
                }
                haveMore = response.isHasNextPage();
                pageIndex++;
                model.notifyData("reqSolrByParam");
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

    //查询专辑列表
    public void reqSpecialList(String sort, String order, boolean isLoadMore) {
        if (!isLoadMore) {
            haveMore = true;
            pageIndex = 1;
        } else {
            haveMore = false;
        }
        // Builds its own map, so unlike reqSolrByParam the caller's map is never touched and no
        // name filter is sent.
        HashMap<String, Object> params = new HashMap<>();
        if (!BBCUtil.isEmpty(sort)) {
            params.put("sort", sort);
        }
        if (!BBCUtil.isEmpty(order)) {
            params.put("order", order);
        }
        params.put("page", pageIndex);
        Type resultType = new TypeToken<BasePage<GoodBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/goods/querySpcialListByPager", params, resultType, new LangHttpInterface<BasePage<GoodBean>>() {
            @Override
            public void success(BasePage<GoodBean> response) {
                if (model.getGoodBeanList() == null) {
                    model.setGoodBeanList(new ArrayList<GoodBean>());
                }
                // Checks the live pageIndex field rather than a value captured at request time.
                // The list is cleared only if no other paged success has advanced the field since
                // this request was sent.
                if (pageIndex == 1) {
                    model.getGoodBeanList().clear();
                }
                if (response.getList() != null) {
                    model.getGoodBeanList().addAll(response.getList());
                }
                haveMore = response.isHasNextPage();
                pageIndex++;
                model.notifyData("reqSpecialList");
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

    //查询热门搜索关键字
    public void reqHotKey(int hotType) {
        HashMap<String, Object> params = new HashMap<>();
        // hotType is passed straight through as the only query parameter.
        params.put("hotType", hotType);
        Type resultType = new TypeToken<List<HotkeyBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/goods/queryHotSearch", params, resultType, new LangHttpInterface<List<HotkeyBean>>() {
            @Override
            public void success(List<HotkeyBean> response) {
                // Only each bean's getValue() is kept. A null response yields an empty list, so
                // the model's hot keys are replaced on every success.
                List<String> list = new ArrayList<>();
                if (response != null) {
                    for (HotkeyBean bean : response) {
                        list.add(bean.getValue());
                    }
                }
                model.setHotkey(list);
                model.notifyData("reqHotKey");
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

    //获取分享详情
    public void reqShareInfo(String goodId, String type) {
        // Share parameters go to UMShareUtil before the request is sent, so they are set even if
        // the request later fails.
        UMShareUtil.setShareParams(goodId, type);
        HashMap<String, Object> params = new HashMap<>();
        params.put("dataId", goodId);
        params.put("type", type);
        BBCHttpUtil.getHttp(activity, "/core/share/detail", params, ShareBean.class, new LangHttpInterface<ShareBean>() {
            @Override
            public void success(ShareBean response) {
                model.setShareBean(response);
                // Type "4" gets its own tag so goods-share observers can tell it apart. Any other
                // type, null included, posts "reqShareInfo", and both branches store the bean
                // first.
                if ("4".equals(type)) {
                    model.notifyData("reqShareGoodInfo");
                } else {
                    model.notifyData("reqShareInfo");
                }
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

    //我的收藏
    public void reqCollectList(boolean isLoadMore) {
        if (!isLoadMore) {
            haveMore = true;
            pageIndex = 1;
        } else {
            haveMore = false;
        }
        // Only the page number is sent. The paging rules match reqSpecialList, including the check
        // against the live pageIndex in the success handler.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        Type resultType = new TypeToken<BasePage<GoodBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/goods/collect/myMoCollect", params, resultType, new LangHttpInterface<BasePage<GoodBean>>() {
            @Override
            public void success(BasePage<GoodBean> response) {
                if (model.getGoodBeanList() == null) {
                    model.setGoodBeanList(new ArrayList<GoodBean>());
                }
                if (pageIndex == 1) {
                    model.getGoodBeanList().clear();
                }
                if (response.getList() != null) {
                    model.getGoodBeanList().addAll(response.getList());
                }
                haveMore = response.isHasNextPage();
                pageIndex++;
                model.notifyData("reqCollectList");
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

    //删除我的收藏
    public void reqDelCollect(String goodId) {
        final HashMap<String, Object> params = new HashMap<>();
        // The goods id goes under the key goodsId. On success only the tag is posted, and the
        // model's goods list keeps the deleted item until it is reloaded or edited elsewhere.
        params.put("goodsId", goodId);
        BBCHttpUtil.postHttp(activity, "/goods/collect/deleteCollect", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqDelCollect");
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

    //我的购买
    public void reqUserBuyList(boolean isLoadMore) {
        if (!isLoadMore) {
            haveMore = true;
            pageIndex = 1;
        } else {
            haveMore = false;
        }
        HashMap<String, Object> params = new HashMap<>();
        // Uses the same paging and list handling as reqCollectList, but sends the request as POST.
        params.put("page", pageIndex);
        Type resultType = new TypeToken<BasePage<GoodBean>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/goods/queryUserBuyGoods", params, resultType, new LangHttpInterface<BasePage<GoodBean>>() {
            @Override
            public void success(BasePage<GoodBean> response) {
                if (model.getGoodBeanList() == null) {
                    model.setGoodBeanList(new ArrayList<GoodBean>());
                }
                if (pageIndex == 1) {
                    model.getGoodBeanList().clear();
                }
                if (response.getList() != null) {
                    model.getGoodBeanList().addAll(response.getList());
                }
                haveMore = response.isHasNextPage();
                pageIndex++;
                model.notifyData("reqUserBuyList");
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

    //判断所传商品是否在商品列表中
    public boolean isHaveGood(GoodBean goodBean, List<String> list) {
        // A null or empty id list returns false at once, without reading goodBean.
        if (list == null || list.size() == 0) {
            return false;
        }
        boolean isHaveGood = false;
        for (String str : list) {
            // Each id is compared with str.equals against getGoodsId(), and the loop stops at the
            // first match. goodBean must be non-null whenever the list has entries. For example,
            // the list ["7", "9"] with goods id "9" returns true on the second pass.
            if (str.equals(goodBean.getGoodsId())) {
                isHaveGood = true;
                break;
            }
        }
        return isHaveGood;
    }

    /**
     * 搜索联想
     *
     * @param preKey
     */
    public void reqSearchTipListByPreKey(String preKey) {
        Map<String, Object> params = new HashMap<>();
        Type resultType = new TypeToken<List<String>>() {
        }.getType();
        // The prefix is sent as typed. No URL encoding is applied here, unlike the name in
        // reqSolrByParam.
        params.put("key", preKey);
        BBCHttpUtil.postHttp(activity, "/goods/querySearchTipListByPreKey", params, resultType, new LangHttpInterface<List<String>>() {
            @Override
            public void success(List<String> response) {
                // The response list is stored as given and replaces any earlier tips before the
                // tag is posted.
                model.setKeyList(response);
                model.notifyData("reqSearchTipListByPreKey");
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

    //添加好觅商品
    public void reqInbuyCommonAddGood(String goodsId, String withinBuyId, String classifyId) {
        // A non-empty classifyId sends the goods to the classify endpoint, and withinBuyId is
        // ignored. Otherwise goodsId and withinBuyId go to reqNowInbuyAdd, and classifyId is
        // ignored.
        if (!BBCUtil.isEmpty(classifyId)){ //分类添加商品入口
            reqnbuyClassifyAdd(goodsId,classifyId);
        }else {
            reqNowInbuyAdd(goodsId,withinBuyId);
        }
    }

    //立即添加好觅
    public void reqNowInbuyAdd(String goodsId,String withinBuyId){
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId",goodsId);
        params.put("withinBuyId",withinBuyId);
        BBCHttpUtil.postHttp(activity, "/goods/withInBuy/addGoodsToGoodsWithInbuyGoods", params, InbuyAddInfoBean.class, new LangHttpInterface<InbuyAddInfoBean>() {
            @Override
            public void success(InbuyAddInfoBean response) {
                // The returned add info is stored before notifying so observers can read it from
                // the model.
                model.setInbuyAddInfoBean(response);
                model.notifyData("reqNowInbuyAdd");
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
     * Adds a goods item under a classify by POST. The result goes into the same model field as in
     * reqNowInbuyAdd.
     */
    public void reqnbuyClassifyAdd(String goodsId,String classifyId){
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId",goodsId);
        params.put("classifyId",classifyId);
        BBCHttpUtil.postHttp(activity, "/goods/withinbuy/classify/addGoods", params, InbuyAddInfoBean.class, new LangHttpInterface<InbuyAddInfoBean>() {
            @Override
            public void success(InbuyAddInfoBean response) {
                model.setInbuyAddInfoBean(response);
                // Posts the same "reqNowInbuyAdd" tag as reqNowInbuyAdd, so observers handle both
                // add paths in one branch and cannot tell them apart by tag.
                model.notifyData("reqNowInbuyAdd");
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

    //好觅商品删除
    public void reqInbuyGoodDel(String goodId,String withInBuyId,boolean isHXInbuy){
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId",goodId);
        params.put("withinBuyId",withInBuyId);
        // isHXInbuy is sent to the server as lastGoodsIfDelClassify and also selects the success
        // tag. false posts "reqInbuyGoodDel" and true posts "reqHXInbuyGoodDel".
        params.put("lastGoodsIfDelClassify",isHXInbuy);
        BBCHttpUtil.postHttp(activity, "/goods/withInBuy/deleteGoodsWithInbuyGoods", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String response) {
                if (!isHXInbuy){
                    model.notifyData("reqInbuyGoodDel");
                }else {
                    model.notifyData("reqHXInbuyGoodDel");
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

    //添加到好觅
    public void addToInbuy(String goodId){
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId",goodId);
        // Unlike the other add methods, this uses GET, sends only goodsId and stores nothing in
        // the model.
        BBCHttpUtil.getHttp(activity, "/goods/withinbuy/user/add", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String response) {
                model.notifyData("addToInbuy");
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

    //好货置顶
    public void reqInbuyGoodTop(String goodsId,String classifyId){
        Map<String, Object> params = new HashMap<>();
        // The goodsId argument is sent under the key withinbuyGoodsId. The top, up and down
        // methods send the same two keys and differ only in endpoint and success tag.
        params.put("withinbuyGoodsId",goodsId);
        params.put("classifyId",classifyId);
        BBCHttpUtil.postHttp(activity, "/goods/withinbuy/classify/moveTopGoods", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqInbuyGoodTop");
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

    //好货上移
    public void reqInbuyGoodUp(String goodsId,String classifyId){
        Map<String, Object> params = new HashMap<>();
        // Same keys as reqInbuyGoodTop. Only the endpoint and tag change.
        params.put("withinbuyGoodsId",goodsId);
        params.put("classifyId",classifyId);
        BBCHttpUtil.postHttp(activity, "/goods/withinbuy/classify/moveUpGoods", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqInbuyGoodUp");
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

    //好货下移
    public void reqInbuyGoodDown(String goodsId,String classifyId){
        Map<String, Object> params = new HashMap<>();
        // Same keys as reqInbuyGoodTop. Only the endpoint and tag change.
        params.put("withinbuyGoodsId",goodsId);
        params.put("classifyId",classifyId);
        BBCHttpUtil.postHttp(activity, "/goods/withinbuy/classify/moveDownGoods", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqInbuyGoodDown");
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

    //浏览好觅商品列表
    public void reqInbuySolrByParam(Map<String, Object> params, String sort, String order, boolean isLoadMore,String withinBuyId) {
        // Follows the same reset, URL-encoding and captured-page rules as reqSolrByParam. It also
        // adds withinBuyId to the caller's map and uses its own endpoint and tag.
        if (!isLoadMore) {
            haveMore = true;
            pageIndex = 1;
        } else {
            haveMore = false;
        }
        if (!BBCUtil.isEmpty(sort)) {
            params.put("sort", sort);
        }
        if (!BBCUtil.isEmpty(order)) {
            params.put("order", order);
        }
        // withinBuyId is put even when null, so the map always carries this key after the call.
        params.put("withinBuyId",withinBuyId);
        try {
            String name = (String) params.get("name");
            if (!BBCUtil.isEmpty(name)) {
                params.put("name", URLEncoder.encode(name, "utf-8"));
            }
        } catch (Exception e) {
        }
        params.put("page", pageIndex);
        final int thePageIndex = pageIndex;
        Type resultType = new TypeToken<BasePage<GoodBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/goods/queryWithinbuyGoodsSolrByParam", params, resultType, new LangHttpInterface<BasePage<GoodBean>>() {
            @Override
            public void success(BasePage<GoodBean> response) {
                if (model.getGoodBeanList() == null) {
                    model.setGoodBeanList(new ArrayList<GoodBean>());
                }
                // As in reqSolrByParam, a first-page response clears the list and sets pageIndex
                // to 2 after the increment.
                if (thePageIndex == 1) {
                    model.getGoodBeanList().clear();
                    pageIndex = 1;
                }
                if (response.getList() != null) {
                    model.getGoodBeanList().addAll(response.getList());
                }
                haveMore = response.isHasNextPage();
                pageIndex++;
                model.notifyData("reqInbuySolrByParam");
            }

            @Override
            public void empty() {

            }

            // With this callback empty, a failed load-more leaves haveMore false and posts no tag.
            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    //获取加入好觅的返利提示信息
    public void reqInbuyRoyaltyTips(String goodsId){
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId",goodsId);
        BBCHttpUtil.postHttp(activity, "/goods/withInBuy/getWithinBuyRoyaltyTips", params, InbuyRoyaltyTipBean.class, new LangHttpInterface<InbuyRoyaltyTipBean>() {
            @Override
            public void success(InbuyRoyaltyTipBean response) {
                // The tip bean is stored before notifying so observers read the new value.
                model.setInbuyRoyaltyTipBean(response);
                model.notifyData("reqInbuyRoyaltyTips");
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
