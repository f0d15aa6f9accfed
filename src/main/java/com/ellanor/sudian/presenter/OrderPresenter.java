/*
 * Drives the order screens: each public method builds a parameter map, calls BBCHttpUtil with a
 * result type, writes the reply into the shared OrderModel and then calls model.notifyData with a
 * tag string that tells the view which request finished. Order listing and search share one pager
 * (pageIndex, haveMore) and one list in the model, so both replace or extend the same rows, and a
 * call with isLoadMore false is needed when switching between them. Cancel, delete, confirm
 * receipt and buy again all go through reqOrderAction. Error and fail callbacks are empty
 * throughout, so on those outcomes the model is untouched and no tag is sent.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.ellanor.sudian.model.api.BasePage;
import com.ellanor.sudian.model.api.CreateOrderBean;
import com.ellanor.sudian.model.api.DeclarationDetailBean;
import com.ellanor.sudian.model.api.LogisticsBean;
import com.ellanor.sudian.model.api.OrderBean;
import com.ellanor.sudian.model.api.RefundLogistics;
import com.ellanor.sudian.model.api.RefundPost;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.local.OrderModel;
import com.ellanor.sudian.util.BBCHttpUtil;
import com.ellanor.sudian.util.UMShareUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单：列表、搜索、取消/删除/确认收货、物流、报关信息
 */
public class OrderPresenter extends BaseLangPresenter<OrderModel> {
    //当前页码
    private int pageIndex = 1;
    //是否还有更多
    public boolean haveMore = true;

    /**
     * Both constructors only hand the host and model class to BaseLangPresenter, which supplies
     * the activity and model fields used by every request below.
     */
    public OrderPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> modelClass) {
        super(activity, modelClass);
    }

    public OrderPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> modelClass) {
        super(fragment, activity, modelClass);
    }

    /**
     * Empty: nothing is prepared ahead of the requests, and the order list in the model is created
     * on first use when a reply arrives.
     */
    @Override
    public void initModel() {

    }

    /**
     * 订单列表
     *
     * @param type   订单类型(我的订单/分享订单)
     * @param status 订单状态
     */
    public void reqOrderList(int type, int status, boolean isLoadMore) {
        // Uses the same pager as searchOrder; a call with isLoadMore false restarts at page 1 and
        // the reply replaces the list.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("status", status);
        reqOrderPage("/trade/queryTradeListByPage", params, isLoadMore, "reqOrderList");
    }

    /**
     * 订单搜索
     */
    public void searchOrder(int type, String key, boolean isLoadMore) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("key", key);
        reqOrderPage("/trade/queryTradeListBySolr", params, isLoadMore, "searchOrder");
    }

    /**
     * 订单分页：第一页清空列表，之后追加
     */
    private void reqOrderPage(String url, Map<String, Object> params, boolean isLoadMore, final String tag) {
        // A fresh load restarts at page 1 and assumes more pages exist until the reply says
        // otherwise.
        if (!isLoadMore) {
            pageIndex = 1;
            haveMore = true;
        } else {
            // During a load-more request haveMore reads false, so a view that checks it before
            // paging will not start a second request until success sets it from the reply.
            haveMore = false;
        }
        params.put("page", pageIndex);
        // The requested page is captured because pageIndex is a shared field that another call can
        // change before this reply arrives; the callbacks decide first-page handling by the page
        // actually sent.
        final int thePageIndex = pageIndex;
        // The anonymous TypeToken subclass keeps the generic BasePage<OrderBean> type at runtime
        // so Gson can parse the list elements as OrderBean.
        Type type = new TypeToken<BasePage<OrderBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, url, params, type, new LangHttpInterface<BasePage<OrderBean>>() {
            @Override
            public void success(BasePage<OrderBean> data) {
                // The model may still hold null here if no page has loaded before, so the list is
                // created on first use.
                if (model.getOrderBeanList() == null) {
                    model.setOrderBeanList(new ArrayList<OrderBean>());
                }
                // Only a first-page reply clears the old rows; later pages append. Example: page 1
                // brings 10 rows with hasNextPage true, leaving 10 rows and pageIndex 2; a
                // load-more then sends page 2, appends to 20 rows and moves pageIndex to 3.
                if (thePageIndex == 1) {
                    model.getOrderBeanList().clear();
                    pageIndex = 1;
                }
                if (data.getList() != null) {
                    model.getOrderBeanList().addAll(data.getList());
                }
                // haveMore comes straight from the server's hasNextPage, and the next page to
                // request is one past the page just applied.
                haveMore = data.isHasNextPage();
                pageIndex++;
                model.notifyData(tag);
            }

            @Override
            public void empty() {
                // An empty reply clears the list and notifies only when it answers a first-page
                // request; an empty later page changes nothing and sends no tag, leaving haveMore
                // false from the load-more branch.
                if (thePageIndex == 1) {
                    if (model.getOrderBeanList() == null) {
                        model.setOrderBeanList(new ArrayList<OrderBean>());
                    }
                    model.getOrderBeanList().clear();
                    haveMore = false;
                    model.notifyData(tag);
                }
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
     * 取消订单
     */
    public void cancelOrder(long tradeId) {
        reqOrderAction("/trade/cancleTrade", tradeId, "cancelOrder");
    }

    /**
     * 删除订单
     */
    public void delOrder(long tradeId) {
        reqOrderAction("/trade/delTrade", tradeId, "delOrder");
    }

    /**
     * 确认收货
     */
    public void confirmOrder(long tradeId) {
        reqOrderAction("/trade/confirmTradeClose", tradeId, "confirmOrder");
    }

    /**
     * Posts only the tradeId; the reply body is never read, so success and empty both count as
     * done and notify with the caller's tag.
     */
    private void reqOrderAction(String url, long tradeId, final String tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("tradeId", tradeId);
        BBCHttpUtil.postHttp(activity, url, params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData(tag);
            }

            @Override
            public void empty() {
                model.notifyData(tag);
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
     * 订单物流，每个包裹一项
     */
    public void reqLogisticsDetail(String postId, long tradeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        params.put("tradeId", tradeId);
        // The reply is a list of pages, each parsed as BasePage<LogisticsBean>, and the whole list
        // is stored through setLogistMap.
        Type type = new TypeToken<List<BasePage<LogisticsBean>>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/trade/getMoLogist", params, type, new LangHttpInterface<List<BasePage<LogisticsBean>>>() {
            @Override
            public void success(List<BasePage<LogisticsBean>> data) {
                model.setLogistMap(data);
                model.notifyData("reqLogisticsDetail");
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
     * 售后退货物流
     */
    public void reqLogisticsRefund(String refundId) {
        Map<String, Object> params = new HashMap<>();
        params.put("refundId", refundId);
        Type type = new TypeToken<List<RefundLogistics>>() {
        }.getType();
        // A reply replaces the model's refund logistics; an empty reply leaves the earlier list in
        // place and sends no tag.
        BBCHttpUtil.getHttp(activity, "/trade/getMoLogistByRefundId", params, type, new LangHttpInterface<List<RefundLogistics>>() {
            @Override
            public void success(List<RefundLogistics> data) {
                model.setRefundLogistics(data);
                model.notifyData("reqLogisticsRefund");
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
     * 物流公司列表，按首字母分组
     */
    public void reqRefundPostList() {
        // LinkedHashMap keeps the groups in the order the server sent them, so the view sees the
        // letter headings in server order when it iterates the map.
        Type type = new TypeToken<LinkedHashMap<String, List<RefundPost>>>() {
        }.getType();
        // No query parameters are sent for this request.
        BBCHttpUtil.getHttp(activity, "/trade/post/findList", null, type, new LangHttpInterface<LinkedHashMap<String, List<RefundPost>>>() {
            @Override
            public void success(LinkedHashMap<String, List<RefundPost>> data) {
                model.setPostMap(data);
                model.notifyData("reqRefundPostList");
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
     * 订单报关信息
     */
    public void tradeDeclarationDetail(String tradeId) {
        // tradeId is sent as a String here, unlike the long taken by the other trade requests in
        // this class.
        Map<String, Object> params = new HashMap<>();
        params.put("tradeId", tradeId);
        BBCHttpUtil.getHttp(activity, "/trade/tradeDeclarationDetail", params, DeclarationDetailBean.class, new LangHttpInterface<DeclarationDetailBean>() {
            @Override
            public void success(DeclarationDetailBean data) {
                model.setDeclarationDetailBean(data);
                model.notifyData("tradeDeclarationDetail");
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
     * 修正报关信息
     *
     * @param idCard 身份证号
     * @param payer  支付人姓名
     */
    public void updateTradeDeclaration(String tradeNo, String idCard, String payer) {
        Map<String, Object> params = new HashMap<>();
        params.put("tradeNo", tradeNo);
        params.put("idCard", idCard);
        params.put("payer", payer);
        // As with reqOrderAction, an empty reply is treated like success; only the tag tells the
        // view the declaration update went through.
        BBCHttpUtil.postHttp(activity, "/trade/updateTradeDeclaration", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("updateTradeDeclaration");
            }

            @Override
            public void empty() {
                model.notifyData("updateTradeDeclaration");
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
     * 订单详情
     */
    public void reqOrderDetail(long tradeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("tradeId", tradeId);
        // The detail is stored in its own field, so loading it leaves orderBeanList unchanged.
        BBCHttpUtil.getHttp(activity, "/trade/queryTradeDetailByTradeId", params, OrderBean.class, new LangHttpInterface<OrderBean>() {
            @Override
            public void success(OrderBean data) {
                model.setOrderDetail(data);
                model.notifyData("reqOrderDetail");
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
     * 订单待支付信息
     */
    public void reqOrderToPay(String tradeNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("tradeNo", tradeNo);
        // Posts the tradeNo and stores the returned CreateOrderBean in OrderModel; the list and
        // detail fields are not touched.
        BBCHttpUtil.postHttp(activity, "/trade/confirm/queryToPay", params, CreateOrderBean.class, new LangHttpInterface<CreateOrderBean>() {
            @Override
            public void success(CreateOrderBean data) {
                model.setCreateOrderBean(data);
                model.notifyData("reqOrderToPay");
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
     * 再次购买：订单商品加回购物车
     */
    public void buyAgain(long tradeId) {
        // Reuses reqOrderAction, so the view receives "buyAgain" on success or empty and the
        // response body is ignored.
        reqOrderAction("/trade/buyTrade", tradeId, "buyAgain");
    }

    /**
     * 修改订单收货地址
     */
    public void updateTradeAddress(long tradeId, String userAddrId) {
        Map<String, Object> params = new HashMap<>();
        params.put("tradeId", tradeId);
        params.put("userAddrId", userAddrId);
        // The new address is chosen by userAddrId; success and empty both notify, and the order is
        // not re-fetched here.
        BBCHttpUtil.postHttp(activity, "/trade/problem/updateTradeAddress", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("updateTradeAddress");
            }

            @Override
            public void empty() {
                model.notifyData("updateTradeAddress");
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
     * 分享信息
     */
    public void reqShareInfo(String dataId, String type) {
        // setShareParams runs before the request and regardless of its outcome, so it has been
        // called even when the share detail request fails.
        UMShareUtil.setShareParams(dataId, type);
        Map<String, Object> params = new HashMap<>();
        params.put("dataId", dataId);
        params.put("type", type);
        BBCHttpUtil.getHttp(activity, "/core/share/detail", params, ShareBean.class, new LangHttpInterface<ShareBean>() {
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
}
