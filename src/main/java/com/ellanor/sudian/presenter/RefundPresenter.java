/*
 * Runs the refund flow against the server. It submits refund applications, loads refund reasons,
 * amounts and details, pages through the refund list, cancels applications, uploads a proof image
 * and sends return logistics numbers. Each method sends a request through BBCHttpUtil, stores any
 * result on the RefundModel and then raises a notifyData tag named after the method, which tells
 * the view what to read. Failures are mostly silent: only the list request raises "error", and the
 * image upload raises "uploadImageError". The refund list pages through pageIndex and haveMore,
 * which are kept between calls the same way as PublishSCPresenter's comment list.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.andlangutil.LangImageUpInterface;
import com.google.gson.reflect.TypeToken;
import com.ellanor.sudian.model.api.BasePage;
import com.ellanor.sudian.model.api.RefundAmount;
import com.ellanor.sudian.model.api.RefundInfo;
import com.ellanor.sudian.model.api.RefundOrderBean;
import com.ellanor.sudian.model.api.RefundOrderBean2;
import com.ellanor.sudian.model.api.RefundReasonBean;
import com.ellanor.sudian.model.local.RefundModel;
import com.ellanor.sudian.model.local.TradeSkuVO;
import com.ellanor.sudian.util.BBCHttpUtil;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.JsonParseUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundPresenter extends BaseLangPresenter<RefundModel> {


    /**
     * Next refund-list page. It is reset by a fresh load and advanced only when a page arrives
     * successfully.
     */
    private int pageIndex = 1;
    /**
     * Set from the server's hasNextPage flag; it reads false while a load-more request is out.
     */
    public boolean haveMore = true;//是否还有更多

    public RefundPresenter(BaseLangActivity mActivity, Class<? extends BaseLangViewModel> modelClass) {
        super(mActivity, modelClass);
    }

    @Override
    public void initModel() {

    }

    /**
     * 申请退款
     *
     * @param goodsState
     * @param logisticsName
     * @param logisticsNo
     * @param proofImgs
     * @param refundParamGoodsVos
     * @param refundPrice
     * @param refundReason
     * @param refundDesc
     * @param refundType
     * @param selectType
     * @param tradeId
     */
    public void reqSaveRefund(int goodsState, String logisticsName, String logisticsNo, String proofImgs,
                              List<TradeSkuVO> refundParamGoodsVos, String refundPrice, String refundReason,
                              String refundDesc, int refundType, int selectType, long tradeId) {

        // Optional text fields are left out of the map when BBCUtil.isEmpty reports them empty,
        // while refundPrice and refundReason are always put, even when null.
        HashMap<String, Object> map = new HashMap<>();
        String json = "";
        // The goods list is sent as a single JSON string made with JsonParseUtil.gson3; a null
        // list sends the empty string.
        if (refundParamGoodsVos != null) {
            json = JsonParseUtil.gson3.toJson(refundParamGoodsVos);
        }
        map.put("goodsState", goodsState);
        if (!BBCUtil.isEmpty(logisticsName)) {
            map.put("logisticsName", logisticsName);
        }
        if (!BBCUtil.isEmpty(logisticsNo)) {
            map.put("logisticsNo", logisticsNo);
        }
        if (!BBCUtil.isEmpty(proofImgs)) {
            map.put("proofImgs", proofImgs);
        }

        map.put("refundPrice", refundPrice);
        map.put("refundReason", refundReason);
        if (!BBCUtil.isEmpty(refundDesc)) {
            map.put("refundDesc", refundDesc);
        }
        map.put("refundParamGoods", json);
        map.put("selectType", selectType);
        // tradeId is sent as a string here, while reqRefundAmount and reqRefundReason put the long
        // value itself.
        map.put("tradeId", "" + tradeId);
        map.put("refundType", refundType);
        BBCHttpUtil.postHttp(activity, "/refund/saveRefund", map, String.class, new LangHttpInterface<String>() {

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            // The response string is stored as the new refund id before the tag is raised;
            // submitRefund writes the same field.
            @Override
            public void success(String data) {
                ((RefundModel) RefundPresenter.this.model).setNewRefundId(data);

                ((RefundModel) RefundPresenter.this.model).notifyData("reqSaveRefund");
            }
        });
    }


    /**
     * 获取所有退款原因
     */
    public void reqParCode(int type) {

        // type is passed through to getParCode, and the TypeToken lets Gson build a list of
        // RefundReasonBean elements rather than untyped objects.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        Type type1 = new TypeToken<List<RefundReasonBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/core/getParCode", map, type1, new LangHttpInterface<List<RefundReasonBean>>() {


            @Override
            public void success(List<RefundReasonBean> data) {
                ((RefundModel) RefundPresenter.this.model).setReasonList(data);
                ((RefundModel) RefundPresenter.this.model).notifyData("reqParCode");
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
     * 退款列表
     */

    public void reqRefundList(boolean isLoadMore) {
        // Same paging rules as the comment list: a fresh load resets to page 1, and a load-more
        // holds haveMore false until a successful reply restores it from hasNextPage.
        if (!isLoadMore) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);

        Type type = new TypeToken<BasePage<RefundOrderBean>>() {
        }.getType();

        BBCHttpUtil.postHttp(activity, "/refund/refunList", map, type, new LangHttpInterface<BasePage<RefundOrderBean>>() {
            @Override
            public void success(BasePage<RefundOrderBean> data) {
                if (((RefundModel) RefundPresenter.this.model).getOrderBeanList() == null) {
                    ((RefundModel) RefundPresenter.this.model).setOrderBeanList(new ArrayList<>());
                }

                // pageIndex still names the page just fetched, so page 1 replaces the list and
                // later pages append to it.
                if (pageIndex == 1) {
                    ((RefundModel) RefundPresenter.this.model).getOrderBeanList().clear();
                }
                if (data.getList() != null) {
                    ((RefundModel) RefundPresenter.this.model).getOrderBeanList().addAll(data.getList());
                }

                RefundPresenter.this.haveMore = data.isHasNextPage();
                pageIndex++;

                model.notifyData("reqRefundList");
            }

            // Unlike empty and fail, an error raises "error", so the view hears about it.
            @Override
            public void error() {
                ((RefundModel) RefundPresenter.this.model).notifyData("error");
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
     * 退款详情
     *
     * @param id
     */
    public void reqRefundDetail(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        // Sends the id under the key id and stores a RefundOrderBean; reqRefundDetail2 uses a
        // different endpoint, key and bean.
        BBCHttpUtil.postHttp(activity, "/refund/refunDetail", map, RefundOrderBean.class, new LangHttpInterface<RefundOrderBean>() {
            @Override
            public void success(RefundOrderBean data) {
                ((RefundModel) model).setOrderBean(data);
                model.notifyData("reqRefundDetail");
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
     * 取消申请
     */
    public void reqCancelApply(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        BBCHttpUtil.postHttp(activity, "/refund/cancleRefund", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqCancelApply");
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
     * 获取退款金额
     *
     * @param json
     * @param tradeId
     */
    public void reqRefundAmount(List<TradeSkuVO> json, long tradeId) {
        // A null sku list sends the empty string as refundParamGoods; otherwise the list is
        // serialized with gson3, as in reqSaveRefund.
        String skuJson = "";
        if (json != null) {
            skuJson = JsonParseUtil.gson3.toJson(json);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("tradeId", tradeId);
        map.put("refundParamGoods", skuJson);
        BBCHttpUtil.postHttp(activity, "/refund/getRefundPriceInfo", map, RefundAmount.class, new LangHttpInterface<RefundAmount>() {
            @Override
            public void success(RefundAmount data) {
                ((RefundModel) model).setRefundAmount(data);
                model.notifyData("reqRefundAmount");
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
     * 退款详情2
     *
     * @param id
     */
    public void reqRefundDetail2(String id) {
        Map<String, Object> map = new HashMap<>();
        // The id goes under refundId here, not id as in reqRefundDetail, and the result is stored
        // through setOrderBean2, a separate field.
        map.put("refundId", id);

        BBCHttpUtil.postHttp(activity, "/refund/getRefunDetail", map, RefundOrderBean2.class, new LangHttpInterface<RefundOrderBean2>() {
            @Override
            public void success(RefundOrderBean2 data) {
                ((RefundModel) model).setOrderBean2(data);
                model.notifyData("reqRefundDetail2");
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
     * 上传单张图
     */
    public void uploadImage(BaseLangActivity activity, File file, String url, boolean isShowdialog, final String methodName) {
        // The URL goes to setUpImgUrl instead of being appended to a list as in
        // PublishSCPresenter; a failed upload raises "uploadImageError", which makes this upload
        // the only request besides the list that reports a failure.
        BBCHttpUtil.upImage(activity, file, url, isShowdialog, methodName, true, new LangImageUpInterface() {
            @Override
            public void success(String data) {
                ((RefundModel) RefundPresenter.this.model).setUpImgUrl(data);
                ((RefundModel) RefundPresenter.this.model).notifyData("uploadImage");
            }

            @Override
            public void fail() {
                ((RefundModel) RefundPresenter.this.model).notifyData("uploadImageError");
            }
        });
    }


    /**
     * 获取售后原因
     * @param goodsId 商品id
     * @param skuId 商品规格
     * @param tradeId 订单id
     */
    public void reqRefundReason(final String goodsId,String skuId,long tradeId ) {
        // Goods, sku and trade ids go as separate keys; the returned rule info is stored before
        // "reqRefundReason" is raised.
        Map<String,Object> map = new HashMap<>();
        map.put("goodsId",goodsId);
        map.put("skuId",skuId);
        map.put("tradeId",tradeId);
        BBCHttpUtil.postHttp(activity, "/refund/getRefundReasonRule", map, RefundInfo.class, new LangHttpInterface<RefundInfo>() {
            @Override
            public void success(RefundInfo data) {
                model.setRefundInfo(data);
                model.notifyData("reqRefundReason");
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
     *  提交退款申请
     * @param params
     */
    public void submitRefund(Map<String, Object> params) {
        // The caller builds the whole parameter map; the returned string is stored as the new
        // refund id, the same field that reqSaveRefund fills.
        BBCHttpUtil.postHttp(activity, "/refund/applyRefund", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.setNewRefundId(data);
                model.notifyData("submitRefund");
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
     * 提交退货物流单号
     * @param params
     */
    public void submitPost(Map<String, Object> params) {

        // Uses the raw LangHttpInterface, so success receives an Object; that value is ignored and
        // only "submitPost" is raised.
        BBCHttpUtil.postHttp(activity, "/refund/updateLogisticsNo", params, String.class, new LangHttpInterface() {
            @Override
            public void success(Object data) {
                model.notifyData("submitPost");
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
