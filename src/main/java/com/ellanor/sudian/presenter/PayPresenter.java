/*
 * Runs the checkout flow's server calls: confirmation data, amount recalculation, order creation,
 * SMS checks for balance payment, payment strings, the main cart and mobile network sign-up
 * records. Public methods build a parameter map. The private helpers reqConfirm, reqCreateOrder
 * and reqCartAction serve several of these public methods, which then differ only in endpoint,
 * parameters and the tag passed to notifyData. Each reply is written into the shared PayModel
 * before its tag is sent, so the view should read the model only after the tag arrives. The
 * presenter also keeps paging state, pageIndex and haveMore, that only reqMobileListByPage
 * changes.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.andlangutil.LangImageUpInterface;
import com.google.gson.reflect.TypeToken;
import com.ellanor.sudian.model.api.BasePage;
import com.ellanor.sudian.model.api.Coupon;
import com.ellanor.sudian.model.api.CreateOrderBean;
import com.ellanor.sudian.model.api.GoodSku;
import com.ellanor.sudian.model.api.PhoneLTBean;
import com.ellanor.sudian.model.api.PhoneLTDetailBean;
import com.ellanor.sudian.model.api.TopNotifyBean;
import com.ellanor.sudian.model.api.WarehouseBean;
import com.ellanor.sudian.model.local.PayModel;
import com.ellanor.sudian.model.local.TradeSkuVO;
import com.ellanor.sudian.util.BBCHttpUtil;
import com.ellanor.sudian.util.JsonParseUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 结算、下单、支付、入网资料
 */
public class PayPresenter extends BaseLangPresenter<PayModel> {
    //当前页码
    private int pageIndex = 1;
    //是否还有更多
    public boolean haveMore = true;

    /**
     * Only forwards to BaseLangPresenter, which provides the activity and model fields used by
     * every request here.
     */
    public PayPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> modelClass) {
        super(activity, modelClass);
    }

    /**
     * Same as the activity constructor, but also hands the fragment to the base class.
     */
    public PayPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> modelClass) {
        super(fragment, activity, modelClass);
    }

    /**
     * Left empty: the model is filled only as requests succeed.
     */
    @Override
    public void initModel() {

    }

    /**
     * 礼包订单确认页信息
     */
    public void getForGift(String goodsId, String skuId, String userAddrId, String userIdCardId) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("skuId", skuId);
        params.put("userAddrId", userAddrId);
        params.put("userIdCardId", userIdCardId);
        // The reply lands in the same model fields that reqSettlement fills, told apart only by
        // the getForGift tag.
        reqConfirm("/trade/confirm/getForGift", params, "getForGift");
    }

    /**
     * 普通(拼团)订单确认页信息
     *
     * @param tradeSkuVO 购买的规格(json)
     * @param groupId    参加的团，开新团为空串
     */
    public void reqSettlement(String tradeSkuVO, String groupId, String userAddrId, String userIdCardId) {
        Map<String, Object> params = new HashMap<>();
        params.put("tradeSkuVO", tradeSkuVO);
        params.put("groupId", groupId);
        params.put("userAddrId", userAddrId);
        params.put("userIdCardId", userIdCardId);
        // Shares reqConfirm with getForGift; only the endpoint, the parameters and the
        // reqSettlement tag differ.
        reqConfirm("/trade/confirm/get", params, "reqSettlement");
    }

    /**
     * 确认页信息写入model
     */
    private void reqConfirm(String url, Map<String, Object> params, final String tag) {
        // The reply is parsed into a separate PayModel and its fields are copied one by one into
        // the presenter's model. A field added to the response reaches the view only once a
        // matching setter line is added below.
        BBCHttpUtil.postHttp(activity, url, params, PayModel.class, new LangHttpInterface<PayModel>() {
            @Override
            public void success(PayModel data) {
                // This copies address, identity, flags, items, prompts and all amount fields.
                // reqAmount later overwrites only the amount subset, so the address and items set
                // here remain.
                model.setUserAddr(data.getUserAddr());
                model.setUserIdcard(data.getUserIdcard());
                model.setIfNeedCardId(data.isIfNeedCardId());
                model.setIfLiantongCard(data.isIfLiantongCard());
                model.setIfNeedShowServiceAgreement(data.isIfNeedShowServiceAgreement());
                model.setBottomPrompt(data.getBottomPrompt());
                model.setSkuList(data.getSkuList());
                model.setCouponAmount(data.getCouponAmount());
                model.setReturnTitle(data.getReturnTitle());
                model.setGiftDes(data.getGiftDes());
                model.setSumAmount(data.getSumAmount());
                model.setSumPostage(data.getSumPostage());
                model.setSumTax(data.getSumTax());
                model.setTotalAmount(data.getTotalAmount());
                model.setRealPayAmount(data.getRealPayAmount());
                model.setCanUseCash(data.isCanUseCash());
                model.setBalancePayMsg(data.getBalancePayMsg());
                model.setGiftRebateAmount(data.getGiftRebateAmount());
                model.setBalanceType(data.getBalanceType());
                model.setTaxDetails(data.getTaxDetails());
                model.setScore(data.getScore());
                model.setOrderDelayGoodsReminderList(data.getOrderDelayGoodsReminderList());
                model.notifyData(tag);
            }

            // Empty, error and fail send nothing, so the view keeps the previous confirmation
            // data.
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
     * 确认页顶部通知
     */
    public void reqParCode() {
        // It shares its name with MinePresenter.reqParCode, but this calls a different endpoint
        // and stores a single TopNotifyBean.
        BBCHttpUtil.getHttp(activity, "/shop/car/getParCode", null, TopNotifyBean.class, new LangHttpInterface<TopNotifyBean>() {
            @Override
            public void success(TopNotifyBean data) {
                model.setTopNotifyBean(data);
                model.notifyData("reqParCode");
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
     * 生成礼包订单
     *
     * @param ifUseSystemCash 使用余额抵扣
     * @param message         备注
     * @param mobileNetId     入网资料id
     */
    public void createGiftOrder(boolean ifUseSystemCash, String message, String goodsId, String skuId,
                                String userAddrId, String userIdCardId, String mobileNetId) {
        Map<String, Object> params = new HashMap<>();
        // The boolean is boxed. mobileNetId is the network-record id; reqSaveOrUpdateNetInfo is
        // the call here that returns a saved record carrying an id.
        params.put("ifUseSystemCash", ifUseSystemCash);
        params.put("message", message);
        params.put("goodsId", goodsId);
        params.put("skuId", skuId);
        params.put("userAddrId", userAddrId);
        params.put("userIdCardId", userIdCardId);
        params.put("mobileNetId", mobileNetId);
        reqCreateOrder("/trade/confirm/createOrderForGift", params, "createGiftOrder");
    }

    /**
     * 生成普通(拼团)订单
     */
    public void createOrder(String tradeSkuVO, String groupId, boolean ifUseSystemCash, String message,
                            String userAddrId, String userIdCardId, String couponId) {
        Map<String, Object> params = new HashMap<>();
        params.put("tradeSkuVO", tradeSkuVO);
        params.put("groupId", groupId);
        params.put("ifUseSystemCash", ifUseSystemCash);
        params.put("message", message);
        params.put("userAddrId", userAddrId);
        params.put("userIdCardId", userIdCardId);
        params.put("couponId", couponId);
        // Same helper as createGiftOrder. A normal order sends the goods as a tradeSkuVO string
        // and adds couponId, instead of goodsId and skuId.
        reqCreateOrder("/trade/confirm/createOrder", params, "createOrder");
    }

    /**
     * 订单待支付信息
     */
    public void reqOrderToPay(String tradeNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("tradeNo", tradeNo);
        // Reuses reqCreateOrder, so an existing unpaid order's data replaces createOrderBean in
        // the same way as a newly created order.
        reqCreateOrder("/trade/confirm/queryToPay", params, "reqOrderToPay");
    }

    /**
     * The tag is final so the anonymous callback can capture it. Each of the three order calls
     * replaces createOrderBean, and the tag tells the view which call the reply came from.
     */
    private void reqCreateOrder(String url, Map<String, Object> params, final String tag) {
        BBCHttpUtil.postHttp(activity, url, params, CreateOrderBean.class, new LangHttpInterface<CreateOrderBean>() {
            @Override
            public void success(CreateOrderBean data) {
                model.setCreateOrderBean(data);
                model.notifyData(tag);
            }

            // Empty, error and fail send nothing; createOrderBean keeps its earlier value.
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
     * 余额支付发送短信验证码
     */
    public void sendSafeCode(String tradeNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("tradeNo", tradeNo);
        // Goes through postDesHttp instead of postHttp and passes the tag string as an extra
        // argument. Success and empty both report sendSafeCode.
        BBCHttpUtil.postDesHttp(activity, "/trade/confirm/sendSmsForPay", params, String.class, "sendSafeCode", new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("sendSafeCode");
            }

            @Override
            public void empty() {
                model.notifyData("sendSafeCode");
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
     * 余额支付校验短信验证码
     */
    public void checkSmsForCachOrder(String smsCode, String tradeNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("smsCode", smsCode);
        params.put("tradeNo", tradeNo);
        BBCHttpUtil.postHttp(activity, "/trade/confirm/checkSmsForCachOrder", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("checkSmsForCachOrder");
            }

            // An empty reply counts as a passed check under the same tag; error and fail send
            // nothing.
            @Override
            public void empty() {
                model.notifyData("checkSmsForCachOrder");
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
     * 可选手机号码，分页追加到同一个列表
     */
    public void reqMobileListByPage(boolean isLoadMore) {
        // A fresh load resets to page 1 with haveMore true. A load-more sets haveMore false until
        // a successful reply restores it from the server, so after a failed load-more it stays
        // false until the next fresh load.
        if (!isLoadMore) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        // Captures the page that was requested, so the callback can tell a first page from a later
        // one even after pageIndex changes.
        final int thePageIndex = pageIndex;
        Type type = new TypeToken<BasePage<PhoneLTBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/trade/mobile/queryMobileListByPage", params, type, new LangHttpInterface<BasePage<PhoneLTBean>>() {
            @Override
            public void success(BasePage<PhoneLTBean> data) {
                // The list is created on the first reply, so the clear and addAll below never run
                // on null.
                if (model.getPhoneLTBeanList() == null) {
                    model.setPhoneLTBeanList(new ArrayList<PhoneLTBean>());
                }
                // A first-page reply drops earlier items and sets pageIndex to 1 before the
                // increment below, so it always ends at 2.
                if (thePageIndex == 1) {
                    model.getPhoneLTBeanList().clear();
                    pageIndex = 1;
                }
                // A null page list adds nothing, but haveMore and pageIndex are still updated.
                if (data.getList() != null) {
                    model.getPhoneLTBeanList().addAll(data.getList());
                }
                haveMore = data.isHasNextPage();
                // pageIndex holds the next page to request. A refresh sends page 1 and leaves
                // pageIndex at 2; a load-more then sends page 2, appends, and leaves 3; the next
                // refresh sends 1, clears the list and returns it to 2.
                pageIndex++;
                model.notifyData("reqMobileListByPage");
            }

            // Empty, error and fail leave the list and pageIndex untouched and send nothing.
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
     * 保存入网资料，返回保存的号码(带id)
     *
     * @param id 入网资料id，新增时为空
     */
    public void reqSaveOrUpdateNetInfo(String id, String name, String idCard, String mobile,
                                       String frontPhoto, String backPhoto, String idCardPhoto) {
        Map<String, Object> params = new HashMap<>();
        // All seven values are sent as given, id included even when absent; one endpoint handles
        // both insert and update.
        params.put("id", id);
        params.put("name", name);
        params.put("idCard", idCard);
        params.put("mobile", mobile);
        params.put("frontPhoto", frontPhoto);
        params.put("backPhoto", backPhoto);
        params.put("idCardPhoto", idCardPhoto);
        BBCHttpUtil.postHttp(activity, "/trade/mobile/net/saveOrUpdateNetInfo", params, PhoneLTBean.class, new LangHttpInterface<PhoneLTBean>() {
            @Override
            public void success(PhoneLTBean data) {
                // The saved record, with its id, replaces selectPhoneLTBean and becomes the
                // current selection.
                model.setSelectPhoneLTBean(data);
                model.notifyData("reqSaveOrUpdateNetInfo");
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
     * 入网资料详情
     */
    public void reqQueryMobileNetById(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // Only success stores phoneLTDetailBean and notifies.
        BBCHttpUtil.getHttp(activity, "/trade/mobile/net/queryMobileNetById", params, PhoneLTDetailBean.class, new LangHttpInterface<PhoneLTDetailBean>() {
            @Override
            public void success(PhoneLTDetailBean data) {
                model.setPhoneLTDetailBean(data);
                model.notifyData("reqQueryMobileNetById");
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
     * 上传图片
     */
    public void uploadImage(BaseLangActivity activity, File file, String url, boolean isShowDialog, String type) {
        // Same as MinePresenter.uploadImage: the activity parameter shadows the field, and there
        // is a single upImgUrl slot, so read it after each uploadImage tag.
        BBCHttpUtil.upImage(activity, file, url, isShowDialog, type, true, new LangImageUpInterface() {
            @Override
            public void success(String imgUrl) {
                model.setUpImgUrl(imgUrl);
                model.notifyData("uploadImage");
            }

            @Override
            public void fail() {
                model.notifyData("uploadImageError");
            }
        });
    }

    /**
     * 购物车(按仓库)，没有时为空列表
     */
    public void reqCartList() {
        Type type = new TypeToken<List<WarehouseBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/shop/car/getShopCarIndexOneNew", null, type, new LangHttpInterface<List<WarehouseBean>>() {
            @Override
            public void success(List<WarehouseBean> data) {
                model.setCartList(data);
                model.notifyData("reqCartList");
            }

            @Override
            public void empty() {
                // An empty reply stores an empty list, so the view gets a list, not null, under
                // reqCartList.
                model.setCartList(new ArrayList<WarehouseBean>());
                model.notifyData("reqCartList");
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
     * 失效商品，没有时为空列表
     */
    public void reqInvalidCartList() {
        Type type = new TypeToken<List<GoodSku>>() {
        }.getType();
        // Invalid goods are kept in invalidCartList, apart from the warehouse-grouped cart list,
        // so each can refresh on its own.
        BBCHttpUtil.getHttp(activity, "/shop/car/getShopCarIndexTwo", null, type, new LangHttpInterface<List<GoodSku>>() {
            @Override
            public void success(List<GoodSku> data) {
                model.setInvalidCartList(data);
                model.notifyData("reqInvalidCartList");
            }

            @Override
            public void empty() {
                model.setInvalidCartList(new ArrayList<GoodSku>());
                model.notifyData("reqInvalidCartList");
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
     * 删除购物车
     *
     * @param cartIds 购物车id，多个用逗号隔开
     */
    public void delCart(String cartIds) {
        Map<String, Object> params = new HashMap<>();
        // The comma-separated ids are sent as one value.
        params.put("cartIds", cartIds);
        reqCartAction("/shop/car/delShopCar", params, "delCart");
    }

    /**
     * 清空失效商品
     */
    public void clearInvalidCart() {
        // Sends an empty map rather than the null that other parameterless requests here pass.
        reqCartAction("/shop/car/delInvalidShopCar", new HashMap<String, Object>(), "clearInvalidCart");
    }

    /**
     * 修改购物车数量：带cartId时num为新的数量
     */
    public void changeCartNum(GoodSku sku, int num) {
        TradeSkuVO vo = new TradeSkuVO();
        // skuId and cartId are turned into strings by concatenating them with "".
        vo.setSkuId(sku.getSkuId() + "");
        vo.setNum(num);
        vo.setCartId(sku.getCartId() + "");
        List<TradeSkuVO> list = new ArrayList<>();
        list.add(vo);
        Map<String, Object> params = new HashMap<>();
        // The single item is wrapped in a one-element list and turned into a JSON array string
        // with gson3.
        params.put("tradeSkuVO", JsonParseUtil.gson3.toJson(list));
        // Uses the add-to-cart endpoint. The cart list in the model is not changed, so reqCartList
        // must run again to show the new quantity.
        reqCartAction("/shop/car/addShopCar", params, "changeCartNum");
    }

    /**
     * Shared by delCart, clearInvalidCart and changeCartNum. The reply body is discarded, and
     * success and empty both send the caller's tag.
     */
    private void reqCartAction(String url, Map<String, Object> params, final String tag) {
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
     * 按勾选的商品、地址、优惠券算金额
     */
    public void reqAmount(String tradeSkuVO, String groupId, String userAddrId, String couponId) {
        Map<String, Object> params = new HashMap<>();
        params.put("tradeSkuVO", tradeSkuVO);
        params.put("groupId", groupId);
        params.put("userAddrId", userAddrId);
        params.put("couponId", couponId);
        // The reply is parsed as a PayModel, but only the amount-related fields are copied below.
        // Address, identity, items, couponAmount and the confirm flags from reqConfirm stay as
        // they were.
        BBCHttpUtil.postHttp(activity, "/trade/confirm/getAmount", params, PayModel.class, new LangHttpInterface<PayModel>() {
            @Override
            public void success(PayModel data) {
                model.setSumAmount(data.getSumAmount());
                model.setSumPostage(data.getSumPostage());
                model.setSumTax(data.getSumTax());
                model.setTotalAmount(data.getTotalAmount());
                model.setRealPayAmount(data.getRealPayAmount());
                model.setCanUseCash(data.isCanUseCash());
                model.setBalancePayMsg(data.getBalancePayMsg());
                model.setGiftRebateAmount(data.getGiftRebateAmount());
                model.setBalanceType(data.getBalanceType());
                model.setTaxDetails(data.getTaxDetails());
                model.setScore(data.getScore());
                model.notifyData("reqAmount");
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
     * 本次购买可用的优惠券，没有时为空列表
     */
    public void reqCouponsForBuy(String tradeSkuVO) {
        Map<String, Object> params = new HashMap<>();
        params.put("tradeSkuVO", tradeSkuVO);
        Type type = new TypeToken<List<Coupon>>() {
        }.getType();
        // Posts with a generic list Type, and writes the same couponList slot that every reply of
        // this method uses.
        BBCHttpUtil.postHttp(activity, "/coupon/getCouponsForBuy", params, type, new LangHttpInterface<List<Coupon>>() {
            @Override
            public void success(List<Coupon> data) {
                model.setCouponList(data);
                model.notifyData("reqCouponsForBuy");
            }

            @Override
            public void empty() {
                // An empty reply stores an empty list, so coupons offered for an earlier selection
                // are cleared.
                model.setCouponList(new ArrayList<Coupon>());
                model.notifyData("reqCouponsForBuy");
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
     * 预支付信息
     *
     * @param payType 4:支付宝 8:微信
     */
    public void reqPrePayDetail(String tradeNo, int payType) {
        Map<String, Object> params = new HashMap<>();
        params.put("tradeNo", tradeNo);
        params.put("payType", payType);
        BBCHttpUtil.postHttp(activity, "/payment/getPrePayDetail", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                // The reply string is stored unparsed in payStr; only success notifies
                // reqPrePayDetail.
                model.setPayStr(data);
                model.notifyData("reqPrePayDetail");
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
