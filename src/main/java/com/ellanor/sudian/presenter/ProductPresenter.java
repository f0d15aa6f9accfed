/*
 * Sends the product screen's server requests and hands each parsed result to the shared
 * ProductModel. Each public method builds a parameter map and issues a GET or POST through
 * BBCHttpUtil with the type to parse into. Its success callback stores the result in a model
 * field, when there is one, and then calls model.notifyData with a string key that tells the view
 * which response arrived. Requests are independent and asynchronous, so replies can arrive in any
 * order. The fail, error and empty callbacks change nothing in the model and send no key. The one
 * ordering rule is that reqGetCoupon reads its coupon id from the model, so that id must be stored
 * first.
 */
package com.ellanor.sudian.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.ellanor.sudian.model.api.Coupon;
import com.ellanor.sudian.model.api.GoodSku;
import com.ellanor.sudian.model.api.Group;
import com.ellanor.sudian.model.api.GroupUser;
import com.ellanor.sudian.model.api.Info;
import com.ellanor.sudian.model.api.Product;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.api.SucaiBean;
import com.ellanor.sudian.model.api.ZgCartInfo;
import com.ellanor.sudian.model.api.ZgCartList;
import com.ellanor.sudian.model.local.ProductModel;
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

/**
 * Declares no fields; it works through the activity and model it inherits from BaseLangPresenter.
 * Each success callback writes to the same model instance, so a later reply replaces the value
 * left by an earlier one.
 */
public class ProductPresenter extends BaseLangPresenter<ProductModel> {


    /**
     * Passes both arguments unchanged to BaseLangPresenter, whose code decides how the view-model
     * class is used.
     */
    public ProductPresenter(BaseLangActivity acticity, Class<? extends BaseLangViewModel> t) {
        super(acticity, t);
    }

    /**
     * Left empty because no model field needs a starting value here; each request fills its own
     * field when its reply succeeds.
     */
    @Override
    public void initModel() {

    }

    /**
     * Stores the detail in the model's product slot under the key getProductInfo; reqGiftInfo
     * calls the same endpoint but stores into a separate gift slot.
     */
    public void getProductInfo(String goodsId, long withinBuyId, boolean ifNewUserGoodsAdd) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goodsId", goodsId);
        // The id is sent only when BBCUtil.isBigVer121(activity) is true and the id is positive,
        // so withinBuyId 0 is left out and 15 is sent. The key is spelled withinbuyId here but
        // withinBuyId in addToCart, so the two maps cannot be merged by copying keys.
        if (BBCUtil.isBigVer121(activity) && withinBuyId > 0) {
            params.put("withinbuyId", withinBuyId);
        }
        params.put("ifNewUserGoodsAdd", ifNewUserGoodsAdd);


        // The anonymous TypeToken subclass keeps the generic type at runtime so the HTTP helper
        // can parse the body into a Product.
        Type type = new TypeToken<Product>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/goods/queryDetail", params, type, new LangHttpInterface<Product>() {
            @Override
            public void success(Product product) {
                model.setProduct(product);
                model.notifyData("getProductInfo");
            }

            @Override
            public void fail() {
                // Failures only write an empty info log under the tag sudian; the model keeps its
                // previous product and no key is sent.
                Log.i("sudian", "");
            }

            @Override
            public void error() {
                Log.i("sudian", "");
            }

            @Override
            public void empty() {
                Log.i("sudian", "");
            }
        });
    }


    /**
     * Adds exactly one SKU line per call, and count is taken from the argument rather than from
     * goodSku, unlike getTradeSkuVOList which reads each item's own num.
     */
    public void addToCart(GoodSku goodSku, int count, boolean ifNewUserGoodsAdd, String currentZhiboId) {
        //params : skuId, num

        Map<String, Object> params = new HashMap<String, Object>();
        // Holds skuId, num, videoId and ifNewUserGoodsAdd, plus withinBuyId under the same
        // isBigVer121 and positive-id condition used by getProductInfo.
        Map<String, Object> tradeSkuVO = new HashMap<String, Object>();
        tradeSkuVO.put("skuId", goodSku.getSkuId());
        tradeSkuVO.put("num", count);
        tradeSkuVO.put("videoId", currentZhiboId);
        tradeSkuVO.put("ifNewUserGoodsAdd", ifNewUserGoodsAdd);
        if (BBCUtil.isBigVer121(activity) && goodSku.getWithinBuyId()>0) {
            tradeSkuVO.put("withinBuyId", goodSku.getWithinBuyId());
        }
        List<Map<String, Object>> vos = new ArrayList<Map<String, Object>>();
        vos.add(tradeSkuVO);
        // Wrapping the single map in a list makes tradeSkuVO a JSON array string, the same array
        // form reqCheckStock sends for many SKUs, but serialized here with fastjson instead of
        // Gson.
        params.put("tradeSkuVO", JSON.toJSONString(vos));

        // The reply body is parsed as a String and ignored. Success only sends addToCart and
        // leaves the cart count in the model unchanged, since getCartCount fetches that
        // separately.
        BBCHttpUtil.postHttp(activity, "/shop/car/addShopCar", params, String.class, new LangHttpInterface<Object>() {
            @Override
            public void success(Object o) {
                model.notifyData("addToCart");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    public void getCartCount() {

        Type type = new TypeToken<Integer>() {
        }.getType();
        // Sends null parameters because the count does not depend on a product. The parsed Integer
        // is stored as is before the getCartCount key is sent.
        BBCHttpUtil.getHttp(activity, "/shop/car/carCount", null, type, new LangHttpInterface<Integer>() {
            @Override
            public void success(Integer cartCount) {
                model.setCartCount(cartCount);
                model.notifyData("getCartCount");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    //收藏
    public void addToCollection(String goodsId) {
        // Only sends addToCollection on success. The collected flag in the model is written only
        // by getCollection, so it keeps its old value after this call until getCollection runs
        // again; delToCollection below behaves the same way.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goodsId", goodsId);
        BBCHttpUtil.postHttp(activity, "/goods/collect/insertCollect", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String s) {
                model.notifyData("addToCollection");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    //收藏
    public void delToCollection(String goodsId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goodsId", goodsId);
        // Mirrors addToCollection with the delete endpoint and the key delToCollection.
        BBCHttpUtil.postHttp(activity, "/goods/collect/deleteCollect", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String s) {
                model.notifyData("delToCollection");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    public void reqShareInfo(String goodsId, String shareType) {
        // Share parameters go to UMShareUtil before the request is sent, so they are set even when
        // the request later fails.
        UMShareUtil.setShareParams(goodsId, shareType);


        Map<String, Object> params = new HashMap<String, Object>();
        params.put("dataId", goodsId);
        params.put("type", shareType);
        Type type = new TypeToken<ShareBean>() {
        }.getType();
        // The id goes out as dataId, not goodsId, along with the share type under the key type.
        BBCHttpUtil.getHttp(activity, "/core/share/detail", params, type, new LangHttpInterface<ShareBean>() {
            @Override
            public void success(ShareBean shareBean) {
                model.setShareBean(shareBean);
                // The share type picks the key: "21" sends reqGroupShareInfo and any other value
                // sends reqShareInfo. Calling equals on the literal also sends reqShareInfo when
                // shareType is null instead of throwing. Both cases write the same shareBean slot.
                if ("21".equals(shareType)) {
                    model.notifyData("reqGroupShareInfo");
                } else {
                    model.notifyData("reqShareInfo");
                }

            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    public void getCollection(String goodsId) {
        //goodsId
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goodsId", goodsId);

        Type type = new TypeToken<Boolean>() {
        }.getType();
        // The parsed Boolean becomes the model's collection flag, the only place in this class
        // that sets it.
        BBCHttpUtil.getHttp(activity, "/goods/collect/findIfFocus", params, type, new LangHttpInterface<Boolean>() {
            @Override
            public void success(Boolean b) {
                model.setCollection(b);
                model.notifyData("getCollection");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    public void reqCanGetCouponList(String goodsId) {
        //goodsId
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goodsId", goodsId);

        Type type = new TypeToken<List<Coupon>>() {
        }.getType();
        // Sent as a POST even though it only reads data. The returned list replaces the model's
        // coupon list as a whole.
        BBCHttpUtil.postHttp(activity, "/coupon/findByGoodsId", params, type, new LangHttpInterface<List<Coupon>>() {
            @Override
            public void success(List<Coupon> coupons) {
                model.setCouponList(coupons);
                model.notifyData("reqCanGetCouponList");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    public void addNoticePhoneNumber(String goodsId, String phoneNumber) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goodsId", goodsId);
        // The phone number goes out under the key mobile; reqFindNotifyTel reads the stored number
        // back into the model.
        params.put("mobile", phoneNumber);
        BBCHttpUtil.postHttp(activity, "/goods/notify/setNotify", params, String.class, new LangHttpInterface<Object>() {
            @Override
            public void success(Object o) {
                model.notifyData("addNoticePhoneNumber");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }


    public void reqGetCoupon() {
        Map<String, Object> params = new HashMap<String, Object>();
        // Takes no argument: the coupon id is read from the model at call time, so it must be set
        // on the model before this runs, or the current stored value is sent.
        params.put("couponId", model.getCouponId());
        BBCHttpUtil.postHttp(activity, "/coupon/addUserCoupon", params, String.class, new LangHttpInterface<Object>() {
            @Override
            public void success(Object o) {
                model.notifyData("reqGetCoupon");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    public void reqGiftInfo(String giftGoodsId) {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goodsId", giftGoodsId);


        // Sends only goodsId, without the withinbuyId or ifNewUserGoodsAdd flags of
        // getProductInfo. The result goes to the gift slot, so the main product stays as it was.
        Type type = new TypeToken<Product>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/goods/queryDetail", params, type, new LangHttpInterface<Product>() {
            @Override
            public void success(Product product) {
                model.setGift(product);

                model.notifyData("reqGiftInfo");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });

    }

    public void addToJingxuan(String id) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goodsId", id);
        // The id goes out under goodsId even though the parameter is named id.
        BBCHttpUtil.postHttp(activity, "/goods/user/shop/insertGoodsUserShop", params, String.class, new LangHttpInterface<Object>() {
            @Override
            public void success(Object o) {
                model.notifyData("addToJingxuan");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    public void delToJingxuan(String id) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goodsId", id);
        // Removal goes through the update endpoint with type 1 added, not through a separate
        // delete endpoint; on success only delToJingxuan is sent.
        params.put("type", 1);
        BBCHttpUtil.postHttp(activity, "/goods/user/shop/updateGoodsUserShop", params, String.class, new LangHttpInterface<Object>() {
            @Override
            public void success(Object o) {
                model.notifyData("delToJingxuan");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    public void reqProductInfo(String id) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goodsId", id);


        Type type = new TypeToken<List<Info>>() {
        }.getType();
        // Replaces the model's Info list with the parsed reply and sends reqProductInfo.
        BBCHttpUtil.postHttp(activity, "/goods/getGoodsInstructions", params, type, new LangHttpInterface<List<Info>>() {
            @Override
            public void success(List<Info> infos) {
                model.setInfos(infos);
                model.notifyData("reqProductInfo");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    public void reqFindNotifyTel(String goodsId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goodsId", goodsId);

        BBCHttpUtil.postHttp(activity, "/goods/notify/findNotifyTel", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String s) {
                // The reply body string is stored as is as the model's notify phone.
                model.setNotifyPhone(s);
                model.notifyData("reqFindNotifyTel");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * @param skus
     * @param params 团购参数
     */
    public void reqCheckStock(List<GoodSku> skus, Map<String, Object> params, String videoId) {
        // Stays an empty string when there are no SKUs, so the server then gets an empty
        // tradeSkuVO value rather than an empty array.
        String stock = "";
        List<TradeSkuVO> list = getTradeSkuVOList(skus, videoId);
        // getTradeSkuVOList always returns a list, so the size check is what decides between the
        // empty string and a Gson array.
        if (list != null && list.size() > 0) {
            stock = JsonParseUtil.gson3.toJson(list);
        }

        // A new map is built so the caller's group parameter map is never modified.
        Map<String, Object> params1 = new HashMap<String, Object>();
        params1.put("tradeSkuVO", stock);
        // Group parameters are copied after tradeSkuVO, so a tradeSkuVO key inside params would
        // replace the serialized SKU list.
        if (params != null) {
            params1.putAll(params);
        }
        BBCHttpUtil.postHttp(activity, "/trade/confirm/checkStock", params1, String.class, new LangHttpInterface<Object>() {
            @Override
            public void success(Object o) {
                // Any non-null params, even an empty map, sends reqGroupCheckStock; null sends
                // reqCheckStock. The view tells group and normal checks apart only by this key.
                if (params != null) {
                    model.notifyData("reqGroupCheckStock");
                } else {
                    model.notifyData("reqCheckStock");
                }
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * Passes null group parameters, so a successful check always sends reqCheckStock.
     */
    public void reqCheckStock(List<GoodSku> skus, String currentZhiboId) {
        reqCheckStock(skus, null, currentZhiboId);
    }

    /**
     * Converts SKUs into TradeSkuVO objects for the stock check. A null list gives an empty list,
     * and the order of the input is kept.
     */
    public List<TradeSkuVO> getTradeSkuVOList(List<GoodSku> skus, String currentZhiboId) {
        List<TradeSkuVO> list = new ArrayList<TradeSkuVO>();
        if (skus != null) {
            for (GoodSku item : skus) {
                TradeSkuVO vo = new TradeSkuVO();
                // Appending an empty string turns the id into text. For example, SKU id 101
                // becomes "101".
                vo.setSkuId(item.getSkuId() + "");
                vo.setVideoId(currentZhiboId);
                // The quantity comes from each item's own num, so callers must set num on every
                // SKU first.
                vo.setNum(item.getNum());
                // A cart id is copied only when positive. Cart id 37 becomes "37", while 0 leaves
                // the field unset for SKUs that are not yet in the cart.
                if (item.getCartId() > 0) {
                    vo.setCartId(item.getCartId() + "");
                }
                list.add(vo);
            }
        }
        return list;
    }

    public void addRealLoveNum(String activityGoodsLoveId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("activityGoodsLoveId", activityGoodsLoveId);
        // Sends the id under activityGoodsLoveId; on success only addRealLoveNum is sent.
        BBCHttpUtil.postHttp(activity, "/goods/addRealLoveNum", params, String.class, new LangHttpInterface<Object>() {
            @Override
            public void success(Object o) {
                model.notifyData("addRealLoveNum");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });

    }

    /**
     * One flag drives both the request and the reply handling: true fills joinGroupList and sends
     * reqJoinGroupList, and false fills allGroupList and sends reqAllGroupList. It is final so the
     * anonymous callback can read it.
     */
    public void reqJoinGroupList(String goodsOrGiftId, String groupId, int groupType, final boolean ifGoodsFind) {
        Type type = new TypeToken<List<Group>>() {
        }.getType();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ifGoodsFind", ifGoodsFind);
        params.put("groupType", groupType);
        // groupId and goodsOrGiftId go into the map as given, including null.
        params.put("groupId", groupId);
        params.put("goodsId", goodsOrGiftId);


        BBCHttpUtil.postHttp(activity, "/trade/group/findGroupCreateList", params, type, new LangHttpInterface<List<Group>>() {
            @Override
            public void success(List<Group> groups) {
                    if(ifGoodsFind) {
                        model.setJoinGroupList(groups);
                        model.notifyData("reqJoinGroupList");
                    }else{
                        model.setAllGroupList(groups);
                        model.notifyData("reqAllGroupList");
                    }
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    public void getGroupJoinInfo(String goodsOrGiftId) {
        Type type = new TypeToken<List<GroupUser>>() {
        }.getType();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goodsId", goodsOrGiftId);

        // Parses a list of GroupUser into the model and sends getGroupJoinInfo.
        BBCHttpUtil.getHttp(activity, "/goods/group/findGroupUserGroupStatusByTime", params, type, new LangHttpInterface<List<GroupUser>>() {
            @Override
            public void success(List<GroupUser> list) {
                model.setGroupUserList(list);
                model.notifyData("getGroupJoinInfo");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    public void addToInbuy(String goodsId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goodsId", goodsId);

        // A GET is used even though the call changes server state; the reply string is ignored and
        // only addToInbuy is sent.
        BBCHttpUtil.getHttp(activity, "/goods/withinbuy/user/add", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String s) {
                model.notifyData("addToInbuy");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    public void delFromInbuy(String goodsId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goodsId", goodsId);

        // Same shape as addToInbuy with the delete path and the key delFromInbuy.
        BBCHttpUtil.getHttp(activity, "/goods/withinbuy/user/delete", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String s) {
                model.notifyData("delFromInbuy");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    public void getLastMaterial(String goodsId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goodsId", goodsId);

        // SucaiBean is not generic, so its class object is passed directly instead of a TypeToken.
        BBCHttpUtil.getHttp(activity, "/core/material/getLastMaterialDetailByGoodsId", params, SucaiBean.class, new LangHttpInterface<SucaiBean>() {
            @Override
            public void success(SucaiBean bean) {
                model.setSucaiBean(bean);
                model.notifyData("getLastMaterial");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * Uses a separate cart from addToCart, with plain skuId and num parameters instead of a JSON
     * array. Success does not refresh the model; reqZgCartList and reqZgCartInfo fetch the new
     * state.
     */
    public void addZgCart(String skuId, int num) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("skuId", skuId);
        params.put("num", num);

        BBCHttpUtil.postHttp(activity, "/user/specialshoppe/cart/addCart", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String s) {
                model.notifyData("addZgCart");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    public void reqZgCartList() {
        // Sends null parameters and stores the whole ZgCartList reply before sending
        // reqZgCartList.
        BBCHttpUtil.postHttp(activity, "/user/specialshoppe/cart/list", null, ZgCartList.class, new LangHttpInterface<ZgCartList>() {
            @Override
            public void success(ZgCartList zgCartList) {
                model.setZgCarList(zgCartList);
                model.notifyData("reqZgCartList");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    public void reqZgCartInfo(String goodsId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goodsId", goodsId);

        Type type = new TypeToken<ZgCartInfo>() {
        }.getType();
        // Stores the cart summary for one product and sends reqZgCartInfo.
        BBCHttpUtil.postHttp(activity, "/user/specialshoppe/cart/getCartStatInfo", params, type, new LangHttpInterface<ZgCartInfo>() {
            @Override
            public void success(ZgCartInfo zgCartInfo) {
                model.setZgCartInfo(zgCartInfo);
                model.notifyData("reqZgCartInfo");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    public void clearZgCartList() {
        // Only sends clearZgCartList on success; the list in the model is not emptied here, so it
        // must be fetched again with reqZgCartList.
        BBCHttpUtil.postHttp(activity, "/user/specialshoppe/cart/clearCart", null, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String s) {
                model.notifyData("clearZgCartList");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    public void clearZgInvlidCartList() {
        // Like clearZgCartList but for the invalid entries, sending clearZgInvlidCartList with
        // that spelling, which the view must match exactly.
        BBCHttpUtil.postHttp(activity, "/user/specialshoppe/cart/clearInvalidCart", null, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String s) {
                model.notifyData("clearZgInvlidCartList");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }
}
