/*
 * Sends the main screen's HTTP requests through BBCHttpUtil and copies their results into the
 * shared MainModel or into local key-value storage. Each request method builds its parameters and
 * passes a target type to getHttp or postHttp. On success, a callback either stores data in the
 * model and calls notifyData with a tag matching the method's own name, or writes a flag to
 * PreferencesUtil or MMKVUtil. The empty, error and fail callbacks do nothing, so an unsuccessful
 * request leaves the model and the stored values as they were.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.model.api.BasePage;
import com.ellanor.sudian.model.api.HomeCouponBonus;
import com.ellanor.sudian.model.api.NewsDetail;
import com.ellanor.sudian.model.api.RedPointBean;
import com.ellanor.sudian.model.api.SysVer;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.local.MainModel;
import com.ellanor.sudian.util.BBCHttpUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * The model field and activity come from BaseLangPresenter; every success callback below writes
 * into that shared model.
 */
public class MainPresenter extends BaseLangPresenter<MainModel> {

    public MainPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> viewModelClass) {
        super(activity, viewModelClass);
    }

    @Override
    public void initModel() {

    }

    /**
     * isUpdateInfo is passed through from the caller, while ifUpdateLastVisitTime is always sent
     * as true on every call.
     */
    public void reqVersion(boolean isUpdateInfo) {
        Map paramsMap = new HashMap();
        paramsMap.put("isUpdateInfo", isUpdateInfo);
        paramsMap.put("ifUpdateLastVisitTime", true);

        BBCHttpUtil.getHttp(activity, "/core/getCoreSysVer", paramsMap, SysVer.class, new LangHttpInterface<SysVer>() {
            @Override
            public void success(SysVer data) {
                // The model takes the parsed SysVer before notifyData, so a listener reacting to
                // the "reqVersion" tag reads the new value.
                model.setSys(data);
                model.notifyData("reqVersion");
            }
            @Override
            public void empty() {}
            @Override
            public void error() {}
            @Override
            public void fail() {}
        });

    }

    public void reqCartNum() {

        // The type is built as a Type through TypeToken and handed to getHttp in place of a Class
        // object.
        Type type = new TypeToken<Integer>() {
        }.getType();

        // No parameters are sent, so the count depends only on the server-side session.
        BBCHttpUtil.getHttp(activity, "/shop/car/carCount", null, type, new LangHttpInterface<Integer>() {
            @Override
            public void success(Integer data) {

                model.setCartCount(data);
                model.notifyData("reqCartNum");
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

    public void reqMessageDot() {

        BBCHttpUtil.getHttp(activity, "/core/queryNotReadAnnouncement", null, RedPointBean.class, new LangHttpInterface<RedPointBean>() {
            @Override
            public void success(RedPointBean data) {
                SuDianApp.getInstance().getSpUtil();
                // Two fields are split between stores: isIfReader is kept in preferences under
                // "HOME_MESSAGE_DOT", while isIfHaveSetRead goes into the model. The value in
                // preferences persists without any notify call.
                PreferencesUtil.putBoolean(activity, "HOME_MESSAGE_DOT", data.isIfReader());
                model.setIfHaveSetRead(data.isIfHaveSetRead());
                model.notifyData("reqMessageDot");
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
     * An empty map is posted, so the server identifies the user without explicit parameters.
     */
    public void getUserAccountInfo() {
        HashMap<String, Object> params = new HashMap<>();
        BBCHttpUtil.postHttp(activity, "/user/detail/findUserDetailById", params, UserAccount.class, new LangHttpInterface<UserAccount>() {
            @Override
            public void success(UserAccount data) {
                // A null body skips the write, keeping any earlier ifBillVip value. No notifyData
                // follows, so the stored value is only seen when it is next read.
                if (data != null) {
                    SuDianApp.getInstance().getSpUtil();
                    PreferencesUtil.putInt(activity, "ifBillVip", data.getIfBillVip());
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

    public void reqListAnnouncement(final int type) {
        Map paramsMap = new HashMap();
        paramsMap.put("type", type);
        paramsMap.put("page", 1);

        // The anonymous TypeToken subclass keeps the generic argument NewsDetail, which a plain
        // class literal for BasePage could not carry.
        Type userType = new TypeToken<BasePage<NewsDetail>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/core/queryListAnnouncement", paramsMap, userType, new LangHttpInterface<BasePage<NewsDetail>>() {
            @Override
            public void success(BasePage<NewsDetail> date) {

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

    public void clearCache() {
        // The response body is read as a String and ignored in every callback, so callers learn
        // nothing about the outcome.
        BBCHttpUtil.postHttp(activity, "/user/detail/delCachScoreChangeVipPop", null, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {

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

    public void getSuperUser() {
        BBCHttpUtil.postHttp(activity, "/user/detail/findUserLeaderDetailById", null, UserAccount.class, new LangHttpInterface<UserAccount>() {
            @Override
            public void success(UserAccount data) {
                // Both the MMKV write and the notify sit inside the null check, so a null response
                // sends no "getSuperUser" notification.
                if (data != null) {
                    MMKVUtil.putBoolean("XFWZ", data.isIfSuperVip());
                    model.notifyData("getSuperUser");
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

    public void getHomeCouponBonus(String redPacketId) {
        Map paramsMap = new HashMap();
        // The caller's redPacketId is the only parameter, and the response is stored in the model
        // exactly as received.
        paramsMap.put("redPacketId", redPacketId);
        BBCHttpUtil.postHttp(activity, "/core/receiveRedPacket", paramsMap, HomeCouponBonus.class, new LangHttpInterface<HomeCouponBonus>() {
            @Override
            public void success(HomeCouponBonus data) {
                model.setHomeCouponBonus(data);
                model.notifyData("getHomeCouponBonus");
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
