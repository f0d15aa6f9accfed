/*
 * Issues the group-buy network requests for a screen and writes each parsed reply into the shared
 * GroupModel. It then calls notifyData with a tag naming the request, so the screen can tell which
 * data changed. Every request goes through BBCHttpUtil with the host activity and a Gson type, and
 * only success callbacks change the model; most empty, error and fail callbacks do nothing. The
 * in-progress list is paged through pageIndex and haveMore, which reqGroupIngList reads and
 * rewrites on each call and each reply. Stock checks build their SKU payload with
 * getTradeSkuVOList.
 */
package com.ellanor.sudian.presenter;

import android.util.Log;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.ellanor.sudian.model.api.BasePage;
import com.ellanor.sudian.model.api.GoodSku;
import com.ellanor.sudian.model.api.Group;
import com.ellanor.sudian.model.api.GroupOrder;
import com.ellanor.sudian.model.api.Product;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.local.GroupModel;
import com.ellanor.sudian.model.local.TradeSkuVO;
import com.ellanor.sudian.util.BBCHttpUtil;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.JsonParseUtil;
import com.ellanor.sudian.util.UMShareUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupPresenter extends BaseLangPresenter<GroupModel> {

    /**
     * Starts true. reqGroupIngList sets it false while a next-page request is out and back to the
     * server's hasNextPage flag on success, so an error on a next-page call leaves it false.
     */
    public boolean haveMore;
    /**
     * Next page number to ask for, starting at 1; only a successful reqGroupIngList reply advances
     * it, to the requested page plus one.
     */
    private int pageIndex = 1;

    public GroupPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> ViewModelCls) {
        super(activity, ViewModelCls);
        haveMore = true;
    }

    public GroupPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> viewModelCls) {
        super(fragment, activity, viewModelCls);
        haveMore = true;
    }

    @Override
    public void initModel() {

    }

    /**
     * 拼团首页
     */
    public void reqGroupList() {
        HashMap<String, Object> params = new HashMap<>();
        Type type = new TypeToken<List<Group>>() {
        }.getType();
        // Sends an empty parameter map; the reply list replaces the model's group list as it is
        // rather than being appended to it.
        BBCHttpUtil.postHttp(activity, "/goods/group/findGroupList", params, type, new LangHttpInterface<List<Group>>() {
            @Override
            public void success(List<Group> data) {
                model.setGroupList(data);
                model.notifyData("reqGroupList");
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
     * 拼团信息
     *
     * @param tradeNo
     */
    public void reqGroupInfo(String tradeNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("tradeNo", tradeNo);
        Type type = new TypeToken<GroupOrder>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/trade/group/getTradeGroupDetail", params, type, new LangHttpInterface<GroupOrder>() {
            @Override
            public void success(GroupOrder data) {
                model.setGroupOrder(data);
                model.notifyData("reqGroupInfo");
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
        // The share parameters are handed to UMShareUtil before the request goes out, so they are
        // set even when the detail request later fails.
        UMShareUtil.setShareParams(dataId, type);
        Map<String, Object> params = new HashMap<>();
        params.put("dataId", dataId);
        params.put("type", type);
        Type typeShare = new TypeToken<ShareBean>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/core/share/detail", params, typeShare, new LangHttpInterface<ShareBean>() {
            @Override
            public void success(ShareBean data) {
                model.setShareBean(data);
                model.notifyData("reqShareInfo");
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
     * 拼团中列表
     *
     * @param isHasMore
     */
    public void reqGroupIngList(boolean isHasMore) {
        // false starts over at page 1 with haveMore true. true asks for the stored next page and
        // clears haveMore until the reply arrives; for example, after pages 1 and 2 have loaded,
        // pageIndex is 3 and page 3 is requested.
        if (!isHasMore) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }
        final int reqPageIndex = pageIndex;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", reqPageIndex);
        Type type = new TypeToken<BasePage<Group>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/trade/group/findGoodsGroupUser", params, type, new LangHttpInterface<BasePage<Group>>() {
            @Override
            public void success(BasePage<Group> data) {
                // The list is created on first use, so the clear and addAll calls below never run
                // on null.
                if (model.getGroupList() == null) {
                    model.setGroupList(new ArrayList<>());
                }
                // This uses the page index captured at request time, so each reply clears or
                // appends according to the page it actually asked for.
                if (reqPageIndex == 1) {
                    model.getGroupList().clear();
                }
                // A page with a null list still updates haveMore and pageIndex below.
                if (data.getList() != null) {
                    model.getGroupList().addAll(data.getList());
                }
                haveMore = data.isHasNextPage();
                pageIndex = reqPageIndex + 1;
                model.notifyData("reqGroupIngList");
            }

            @Override
            public void error() {
                // Of the group-buy requests here, only this one reports errors to the view;
                // pageIndex and haveMore keep the values set before the request was sent.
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
     * 请求商品数据
     */
    public void getProductInfo(String goodsId, long withinbuyId, String groupId) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        // withinbuyId is sent only when BBCUtil.isBigVer121 passes and the id is positive, so 0 or
        // a negative id leaves it out. groupId is always put, even when it is null.
        if (BBCUtil.isBigVer121(activity) && withinbuyId > 0) {
            params.put("withinbuyId", withinbuyId);
        }
        params.put("groupId", groupId);
        Type type = new TypeToken<Product>() {
        }.getType();

        BBCHttpUtil.getHttp(activity, "/goods/queryDetail", params, type, new LangHttpInterface<Product>() {
            @Override
            public void success(Product data) {
                model.setProduct(data);
                model.notifyData("getProductInfo");
            }

            @Override
            public void empty() {
                Log.i("sudian", "");
            }

            @Override
            public void error() {
                Log.i("sudian", "");
            }

            @Override
            public void fail() {
                Log.i("sudian", "");
            }
        });
    }

    /**
     * 请求商品库存
     */
    public void reqCheckStock(List<GoodSku> goods, Map<String, Object> groupParams) {
        List<TradeSkuVO> tradeSkuVOList = getTradeSkuVOList(goods);
        String strTradeSkuVO = "";
        // An empty SKU list sends tradeSkuVO as an empty string instead of a JSON array.
        if (tradeSkuVOList != null && tradeSkuVOList.size() > 0) {
            strTradeSkuVO = JsonParseUtil.gson3.toJson(tradeSkuVOList);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("tradeSkuVO", strTradeSkuVO);
        // groupParams are merged after tradeSkuVO, so a tradeSkuVO key inside them would replace
        // the serialized list.
        if (groupParams != null) {
            params.putAll(groupParams);
        }
        BBCHttpUtil.postHttp(activity, "/trade/confirm/checkStock", params, String.class, new LangHttpInterface() {
            @Override
            public void success(Object data) {
                // The tag depends only on whether groupParams was given, which lets the caller
                // tell a group stock check from a plain one; the reply body is not read.
                if (groupParams != null) {
                    model.notifyData("reqGroupCheckStock");
                } else {
                    model.notifyData("reqCheckStock");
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
     * 获取提交订单需要的商品信息
     */
    public List<TradeSkuVO> getTradeSkuVOList(List<GoodSku> goods) {
        // Never returns null, because null goods give an empty list. Each GoodSku maps to one
        // TradeSkuVO with its ids turned into strings, and cartId is set only when it is above 0.
        // For example, sku 15 with num 2 and cartId 0 gives skuId "15", num 2 and no cartId.
        List<TradeSkuVO> tradeSkuVOList = new ArrayList<>();
        if (goods != null) {
            for (GoodSku goodSku : goods) {
                TradeSkuVO tradeSkuVO = new TradeSkuVO();
                tradeSkuVO.setSkuId("" + goodSku.getSkuId());
                tradeSkuVO.setNum(goodSku.getNum());
                if (goodSku.getCartId() > 0) {
                    tradeSkuVO.setCartId("" + goodSku.getCartId());
                }
                tradeSkuVOList.add(tradeSkuVO);
            }
        }
        return tradeSkuVOList;
    }

}
