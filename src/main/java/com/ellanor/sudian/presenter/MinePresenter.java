/*
 * Runs the server calls behind the user-centre screens: account details, order counts, sharing,
 * identity records, feedback, addresses, coupons and the special-supply cart. Each public method
 * builds a parameter map and passes it to BBCHttpUtil with an endpoint path and a result type. In
 * the callback it writes the parsed result into the shared MineModel, then calls notifyData with a
 * tag string, usually the method's own name, which the view uses to tell replies apart. Most
 * methods react only to success, or to success and empty. Several calls write the same model slot,
 * so whichever reply arrives last decides what the view reads.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.andlangutil.LangImageUpInterface;
import com.google.gson.reflect.TypeToken;
import com.ellanor.sudian.model.api.ADBean;
import com.ellanor.sudian.model.api.AddrBean;
import com.ellanor.sudian.model.api.BreakUpBean;
import com.ellanor.sudian.model.api.CardTypeBean;
import com.ellanor.sudian.model.api.Coupon;
import com.ellanor.sudian.model.api.PayResultReturnCashDetial;
import com.ellanor.sudian.model.api.ProvinceBean;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.api.TradeCountBean;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.api.ZgCartInfo;
import com.ellanor.sudian.model.api.ZgCartList;
import com.ellanor.sudian.model.local.MineModel;
import com.ellanor.sudian.util.BBCHttpUtil;
import com.ellanor.sudian.util.JsonParseUtil;
import com.ellanor.sudian.util.UMShareUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的：用户信息、订单数、实名认证、反馈、客服、地址、专供购物车
 */
public class MinePresenter extends BaseLangPresenter<MineModel> {

    /**
     * Only forwards to BaseLangPresenter, which provides the activity and model fields that every
     * request in this class uses.
     */
    public MinePresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> modelClass) {
        super(activity, modelClass);
    }

    /**
     * Same as the activity constructor, but also hands the fragment to the base class.
     */
    public MinePresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> modelClass) {
        super(fragment, activity, modelClass);
    }

    /**
     * Left empty, so nothing is loaded up front: the model holds data only after one of the
     * requests below has succeeded.
     */
    @Override
    public void initModel() {

    }

    /**
     * 用户信息
     */
    public void getUserAccountInfo() {
        // The map is sent with no entries, so which account comes back is not decided by any
        // argument given here.
        Map<String, Object> params = new HashMap<>();
        BBCHttpUtil.postHttp(activity, "/user/detail/findUserDetailById", params, UserAccount.class, new LangHttpInterface<UserAccount>() {
            @Override
            public void success(UserAccount data) {
                // This writes the same userAccount slot as reqAuthDetail, so whichever of the two
                // replies lands last is what the view reads under either tag.
                model.setUserAccount(data);
                model.notifyData("getUserAccountInfo");
            }

            // Empty, error and fail are ignored here: the view gets no notification and the
            // previous account data stays in the model.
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
     * 订单数量
     */
    public void reqTradeCount() {
        // Passes null instead of a parameter map; only a successful reply updates tradeCountBean
        // and notifies the view.
        BBCHttpUtil.getHttp(activity, "/trade/myTradeCount", null, TradeCountBean.class, new LangHttpInterface<TradeCountBean>() {
            @Override
            public void success(TradeCountBean data) {
                model.setTradeCountBean(data);
                model.notifyData("reqTradeCount");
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
     * 分享信息
     */
    public void reqShareInfo(String dataId, String type) {
        // Share parameters are handed to UMShareUtil before the request is sent, so they are set
        // even if the detail request later fails.
        UMShareUtil.setShareParams(dataId, type);
        Map<String, Object> params = new HashMap<>();
        // The same dataId and type go to UMShareUtil and to the server, which keeps the two in
        // step.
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

    /**
     * 订单是否拆单，请求不成功时通知reqTradeBreakUpError
     */
    public void reqTradeBreakUp(String tradeNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("tradeNo", tradeNo);
        BBCHttpUtil.getHttp(activity, "/trade/getTradeIsBreakUp", params, BreakUpBean.class, new LangHttpInterface<BreakUpBean>() {
            @Override
            public void success(BreakUpBean data) {
                // Only this path replaces breakUpBean; the three other outcomes leave its previous
                // value in place.
                model.setBreakUpBean(data);
                model.notifyData("reqTradeBreakUp");
            }

            // Empty, error and fail all send the single reqTradeBreakUpError tag, so the view has
            // only one failure case to handle here.
            @Override
            public void empty() {
                model.notifyData("reqTradeBreakUpError");
            }

            @Override
            public void error() {
                model.notifyData("reqTradeBreakUpError");
            }

            @Override
            public void fail() {
                model.notifyData("reqTradeBreakUpError");
            }
        });
    }

    /**
     * 参数配置(证件类型、反馈类型等)
     */
    public void reqParCode(int type) {
        // The int is boxed into the map. Every code table asked for lands in the one
        // cardTypeBeanList slot, so two calls with different types overwrite each other.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // The anonymous TypeToken subclass keeps the generic List<CardTypeBean> type at runtime,
        // which a plain class literal cannot carry, so Gson can build a typed list.
        Type listType = new TypeToken<List<CardTypeBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/core/getParCode", params, listType, new LangHttpInterface<List<CardTypeBean>>() {
            @Override
            public void success(List<CardTypeBean> data) {
                model.setCardTypeBeanList(data);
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
     * 意见反馈
     *
     * @param imgUrl        图片地址，逗号分隔
     * @param feedbackClass 反馈类型
     */
    public void reqFeedBack(String content, String contact, String imgUrl, String feedbackClass) {
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("contact", contact);
        params.put("imgUrl", imgUrl);
        params.put("feedbackClass", feedbackClass);
        // The reply is typed as String but never read; only the notification reaches the view.
        BBCHttpUtil.postHttp(activity, "/core/insertFeedback", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqFeedBack");
            }

            // An empty reply counts as success and sends the same reqFeedBack tag, so the view
            // cannot tell the two apart. Error and fail send nothing.
            @Override
            public void empty() {
                model.notifyData("reqFeedBack");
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
     * 提交其他服务问题，返回服务单id
     */
    public void submitProblem(String content, List<ADBean> imgList) {
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        // The image list is turned into a JSON string with gson3 and sent as one form value, not
        // as a nested object.
        params.put("imgList", JsonParseUtil.gson3.toJson(imgList));
        BBCHttpUtil.postHttp(activity, "/trade/problem/insertProblem", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                // The plain-string reply is kept as otherServiceId, for the view to read once it
                // has the submitProblem tag.
                model.setOtherServiceId(data);
                model.notifyData("submitProblem");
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
     * 默认实名认证信息：没有时userAccount为null；请求失败通知reqAuthDetailError
     */
    public void reqAuthDetail() {
        // Passes null as the parameter map; the four outcomes split into three behaviours,
        // described below.
        BBCHttpUtil.getHttp(activity, "/userIdcard/findDefault", null, UserAccount.class, new LangHttpInterface<UserAccount>() {
            @Override
            public void success(UserAccount data) {
                // This writes the same userAccount slot as getUserAccountInfo, so a screen using
                // both should read the value right after the matching tag.
                model.setUserAccount(data);
                model.notifyData("reqAuthDetail");
            }

            @Override
            public void empty() {
                // An empty reply means there is no default record. The slot is set to null so an
                // earlier account is not shown as the default, and the normal tag is still sent.
                model.setUserAccount(null);
                model.notifyData("reqAuthDetail");
            }

            @Override
            public void error() {
                // Error and fail leave userAccount untouched and send reqAuthDetailError instead,
                // so the view can tell a failed lookup from a missing record.
                model.notifyData("reqAuthDetailError");
            }

            @Override
            public void fail() {
                model.notifyData("reqAuthDetailError");
            }
        });
    }

    /**
     * 添加实名认证
     *
     * @param credentialsUrl 证件照，身份证为"正面,反面"
     */
    public void reqAddAuth(String realName, String cardNo, String credentialsUrl, boolean ifGiveUp, String cardType, boolean ifFirst) {
        Map<String, Object> params = new HashMap<>();
        params.put("realName", realName);
        params.put("cardNo", cardNo);
        params.put("credentialsUrl", credentialsUrl);
        // The two flags go into the map as Boolean objects; cardType is sent as the caller gave
        // it.
        params.put("ifGiveUp", ifGiveUp);
        params.put("cardType", cardType);
        params.put("ifFirst", ifFirst);
        // Success and empty both end with reqAddAuth. Nothing from the reply is stored, so a list
        // shown elsewhere changes only when reqAuthList is called again.
        BBCHttpUtil.postHttp(activity, "/userIdcard/insertUserIdcard", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqAddAuth");
            }

            @Override
            public void empty() {
                model.notifyData("reqAddAuth");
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
     * 修改实名认证
     */
    public void reqUpdateAuth(String id, String realName, String cardNo, String credentialsUrl) {
        // Unlike reqAddAuth, this sends no cardType and no flags; only these four values reach the
        // update endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("realName", realName);
        params.put("cardNo", cardNo);
        params.put("credentialsUrl", credentialsUrl);
        BBCHttpUtil.postHttp(activity, "/userIdcard/updateUserIdcard", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqUpdateAuth");
            }

            @Override
            public void empty() {
                model.notifyData("reqUpdateAuth");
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
     * 提交实名认证并绑定微信提现，失败提示在info.errorMsg
     */
    public void insertUserIdcardAndWxDraw(Map<String, Object> params) {
        // The caller builds the whole parameter map and it is passed through as given, so its keys
        // must match what the endpoint reads.
        BBCHttpUtil.postHttp(activity, "/userIdcard/insertUserIdcardAndWxDraw", params, UserAccount.class, new LangHttpInterface<UserAccount>() {
            @Override
            public void success(UserAccount data) {
                // The reply goes into info rather than userAccount, so this call leaves the
                // account slot alone.
                model.setInfo(data);
                model.notifyData("insertUserIdcardAndWxDraw");
            }

            @Override
            public void empty() {
                // An empty reply sets info to null before notifying, so the view must null-check
                // info before reading errorMsg.
                model.setInfo(null);
                model.notifyData("insertUserIdcardAndWxDraw");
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
        // The activity parameter shadows the presenter's field, so the upload runs against the
        // activity passed in, not the one given at construction.
        BBCHttpUtil.upImage(activity, file, url, isShowDialog, type, true, new LangImageUpInterface() {
            @Override
            public void success(String imgUrl) {
                // Only the most recent URL is kept. A caller uploading several images must read
                // upImgUrl after each uploadImage tag, before starting the next upload.
                model.setUpImgUrl(imgUrl);
                model.notifyData("uploadImage");
            }

            @Override
            public void fail() {
                // Upload failure has its own uploadImageError tag, separate from the success tag.
                model.notifyData("uploadImageError");
            }
        });
    }

    /**
     * 删除收货地址
     */
    public void delAddr(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // Success and empty both notify delAddr. addrList is not touched, so reqAddrList must be
        // called again to drop the deleted address from the view.
        BBCHttpUtil.postHttp(activity, "/userAddress/delAddress", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("delAddr");
            }

            @Override
            public void empty() {
                model.notifyData("delAddr");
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
     * 新增(id为空)或修改收货地址
     */
    public void saveAddr(String id, String personName, String servNum, String province, String city, String area, String address) {
        Map<String, Object> params = new HashMap<>();
        // id goes into the map even when it is null or empty, so the insert call also carries an
        // id key.
        params.put("id", id);
        params.put("personName", personName);
        params.put("servNum", servNum);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("address", address);
        // The endpoint depends on id: null or "" selects insertAddr, and any other value selects
        // updateAddr. For example, id "" adds a new address, while id "12" updates record 12.
        String url = "/userAddress/insertAddr";
        if (id != null && id.length() > 0) {
            url = "/userAddress/updateAddr";
        }
        BBCHttpUtil.postHttp(activity, url, params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("saveAddr");
            }

            @Override
            public void empty() {
                model.notifyData("saveAddr");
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
     * 专供购物车统计
     */
    public void reqZgCartInfo() {
        // Sends null params. Only success stores zgCartInfo and notifies; the other outcomes leave
        // the stored statistics unchanged.
        BBCHttpUtil.postHttp(activity, "/user/specialshoppe/cart/getCartStatInfo", null, ZgCartInfo.class, new LangHttpInterface<ZgCartInfo>() {
            @Override
            public void success(ZgCartInfo data) {
                model.setZgCartInfo(data);
                model.notifyData("reqZgCartInfo");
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
     * 专供购物车列表
     */
    public void reqZgCartList() {
        BBCHttpUtil.postHttp(activity, "/user/specialshoppe/cart/list", null, ZgCartList.class, new LangHttpInterface<ZgCartList>() {
            @Override
            public void success(ZgCartList data) {
                // The result is stored through setZgCarList. The cart statistics from
                // reqZgCartInfo are not refreshed by this call.
                model.setZgCarList(data);
                model.notifyData("reqZgCartList");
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
     * 专供购物车加减数量
     */
    public void addZgCart(String skuId, int num) {
        Map<String, Object> params = new HashMap<>();
        params.put("skuId", skuId);
        // num is boxed and sent as given. zgCartList is not changed here, so the cart must be
        // fetched again to show the new quantity.
        params.put("num", num);
        BBCHttpUtil.postHttp(activity, "/user/specialshoppe/cart/addCart", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("addZgCart");
            }

            @Override
            public void empty() {
                model.notifyData("addZgCart");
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
     * 清空专供购物车可用商品
     */
    public void clearZgCartList() {
        BBCHttpUtil.postHttp(activity, "/user/specialshoppe/cart/clearCart", null, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                // Success and empty both notify. The cart in the model is not cleared locally, so
                // it needs a fresh reqZgCartList.
                model.notifyData("clearZgCartList");
            }

            @Override
            public void empty() {
                model.notifyData("clearZgCartList");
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
     * 清空专供购物车失效商品
     */
    public void clearZgInvlidCartList() {
        // Same flow as clearZgCartList, but with the invalid-goods endpoint and its own tag.
        BBCHttpUtil.postHttp(activity, "/user/specialshoppe/cart/clearInvalidCart", null, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("clearZgInvlidCartList");
            }

            @Override
            public void empty() {
                model.notifyData("clearZgInvlidCartList");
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
     * 收货地址列表，没有时为空列表
     */
    public void reqAddrList() {
        // The TypeToken keeps the List<AddrBean> element type for parsing, as in reqParCode.
        Type type = new TypeToken<List<AddrBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/userAddress/getAddressList", null, type, new LangHttpInterface<List<AddrBean>>() {
            @Override
            public void success(List<AddrBean> data) {
                model.setAddrList(data);
                model.notifyData("reqAddrList");
            }

            @Override
            public void empty() {
                // An empty reply becomes a new empty list, so after this path the view gets a
                // list, not null, under the same reqAddrList tag.
                model.setAddrList(new ArrayList<AddrBean>());
                model.notifyData("reqAddrList");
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
     * 实名认证(报关身份)列表，没有时为空列表
     */
    public void reqAuthList() {
        Type type = new TypeToken<List<UserAccount>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/userIdcard/getUserIdcard", null, type, new LangHttpInterface<List<UserAccount>>() {
            @Override
            public void success(List<UserAccount> data) {
                model.setAuthList(data);
                model.notifyData("reqAuthList");
            }

            @Override
            public void empty() {
                // Follows the same empty-list rule as reqAddrList, for identity records.
                model.setAuthList(new ArrayList<UserAccount>());
                model.notifyData("reqAuthList");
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
     * 全国省市区
     */
    public void reqAddrOnlineList() {
        Type type = new TypeToken<List<ProvinceBean>>() {
        }.getType();
        // Only success stores the province list; an empty reply leaves provinceBeanList as it was
        // and sends nothing.
        BBCHttpUtil.getHttp(activity, "/core/queryAllProvinces", null, type, new LangHttpInterface<List<ProvinceBean>>() {
            @Override
            public void success(List<ProvinceBean> data) {
                model.setProvinceBeanList(data);
                model.notifyData("reqAddrOnlineList");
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
     * 我的优惠券，没有时为空列表
     *
     * @param status 0:未使用 1:已使用 2:已过期
     */
    public void reqCouponList(int status) {
        Map<String, Object> params = new HashMap<>();
        // status is boxed into the map. Every status writes the one couponList slot, so loading
        // another status replaces the previous list.
        params.put("status", status);
        Type type = new TypeToken<List<Coupon>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/coupon/getMyConpou", params, type, new LangHttpInterface<List<Coupon>>() {
            @Override
            public void success(List<Coupon> data) {
                model.setCouponList(data);
                model.notifyData("reqCouponList");
            }

            @Override
            public void empty() {
                // An empty reply stores an empty list, so a status with no coupons clears what the
                // last status showed.
                model.setCouponList(new ArrayList<Coupon>());
                model.notifyData("reqCouponList");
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
     * 兑换码兑换优惠券
     */
    public void reqExchangeCoupon(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        BBCHttpUtil.postHttp(activity, "/coupon/getConpouByCode", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                // Success and empty both notify; couponList is not refreshed, so reqCouponList
                // must run again to show the new coupon.
                model.notifyData("reqExchangeCoupon");
            }

            @Override
            public void empty() {
                model.notifyData("reqExchangeCoupon");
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
     * 订单分享返现(没有时创建)
     */
    public void reqTradeReturnCash(String tradeNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("tradeNo", tradeNo);
        BBCHttpUtil.postHttp(activity, "/trade/returncash/getAndCreateTradeReturnCash", params, PayResultReturnCashDetial.class, new LangHttpInterface<PayResultReturnCashDetial>() {
            @Override
            public void success(PayResultReturnCashDetial data) {
                // The reply is stored in payResultReturnCashDetial. Only success notifies; empty,
                // error and fail send nothing.
                model.setPayResultReturnCashDetial(data);
                model.notifyData("reqTradeReturnCash");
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
