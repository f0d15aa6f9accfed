package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.andlangutil.LangImageUpInterface;
import com.google.gson.reflect.TypeToken;
import com.ellanor.sudian.model.api.BasePage;
import com.ellanor.sudian.model.api.CreateOrderBean;
import com.ellanor.sudian.model.api.PhoneLTBean;
import com.ellanor.sudian.model.api.PhoneLTDetailBean;
import com.ellanor.sudian.model.api.TopNotifyBean;
import com.ellanor.sudian.model.local.PayModel;
import com.ellanor.sudian.util.BBCHttpUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 结算、下单、支付、入网资料
 */
public class PayPresenter extends BaseLangPresenter<PayModel> {
    //当前页码
    private int pageIndex = 1;
    //是否还有更多
    public boolean haveMore = true;

    public PayPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> modelClass) {
        super(activity, modelClass);
    }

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
        reqConfirm("/trade/confirm/get", params, "reqSettlement");
    }

    /**
     * 确认页信息写入model
     */
    private void reqConfirm(String url, Map<String, Object> params, final String tag) {
        BBCHttpUtil.postHttp(activity, url, params, PayModel.class, new LangHttpInterface<PayModel>() {
            @Override
            public void success(PayModel data) {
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
        reqCreateOrder("/trade/confirm/createOrder", params, "createOrder");
    }

    /**
     * 订单待支付信息
     */
    public void reqOrderToPay(String tradeNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("tradeNo", tradeNo);
        reqCreateOrder("/trade/confirm/queryToPay", params, "reqOrderToPay");
    }

    private void reqCreateOrder(String url, Map<String, Object> params, final String tag) {
        BBCHttpUtil.postHttp(activity, url, params, CreateOrderBean.class, new LangHttpInterface<CreateOrderBean>() {
            @Override
            public void success(CreateOrderBean data) {
                model.setCreateOrderBean(data);
                model.notifyData(tag);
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
     * 余额支付发送短信验证码
     */
    public void sendSafeCode(String tradeNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("tradeNo", tradeNo);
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
        if (!isLoadMore) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        final int thePageIndex = pageIndex;
        Type type = new TypeToken<BasePage<PhoneLTBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/trade/mobile/queryMobileListByPage", params, type, new LangHttpInterface<BasePage<PhoneLTBean>>() {
            @Override
            public void success(BasePage<PhoneLTBean> data) {
                if (model.getPhoneLTBeanList() == null) {
                    model.setPhoneLTBeanList(new ArrayList<PhoneLTBean>());
                }
                if (thePageIndex == 1) {
                    model.getPhoneLTBeanList().clear();
                    pageIndex = 1;
                }
                if (data.getList() != null) {
                    model.getPhoneLTBeanList().addAll(data.getList());
                }
                haveMore = data.isHasNextPage();
                pageIndex++;
                model.notifyData("reqMobileListByPage");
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
     * 保存入网资料，返回保存的号码(带id)
     *
     * @param id 入网资料id，新增时为空
     */
    public void reqSaveOrUpdateNetInfo(String id, String name, String idCard, String mobile,
                                       String frontPhoto, String backPhoto, String idCardPhoto) {
        Map<String, Object> params = new HashMap<>();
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
        BBCHttpUtil.upImage(activity, file, url, isShowDialog, type, true, new LangImageUpInterface() {
            @Override
            public void success(String imgUrl) {
                model.setUpImgUrl(imgUrl);
                model.notifyData("uploadImage");
            }
        });
    }
}
