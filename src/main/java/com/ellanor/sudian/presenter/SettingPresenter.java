/*
 * Wraps the settings screen's server calls: account details, version check, logout, WeChat binding
 * info and rebinding, nickname change, and a two-step check that sends a code to the bound phone
 * and then validates it. Every method builds a parameter map and hands it to BBCHttpUtil with the
 * activity and a result type. In the callback it stores any returned object on the shared
 * SettingModel, then calls notifyData with a key named after the method. Calls are asynchronous
 * and independent. Only validateUpdateMobile leaves state behind: signStr, the same kind of value
 * that sendUpdateCode and updateWx take as an argument.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.ellanor.sudian.model.api.SysVer;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.api.WxInfoBean;
import com.ellanor.sudian.model.local.SettingModel;
import com.ellanor.sudian.util.BBCHttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置：用户信息、版本、退出登录、微信绑定、昵称
 */
public class SettingPresenter extends BaseLangPresenter<SettingModel> {

    public SettingPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> modelClass) {
        super(activity, modelClass);
    }

    /**
     * Left empty: every request writes to model only from its own callback, so no fields need
     * setting up first.
     */
    @Override
    public void initModel() {

    }

    /**
     * 用户信息
     */
    public void getUserAccountInfo() {
        // The map is sent empty; this request carries no parameters of its own.
        Map<String, Object> params = new HashMap<>();
        BBCHttpUtil.postHttp(activity, "/user/detail/findUserDetailById", params, UserAccount.class, new LangHttpInterface<UserAccount>() {
            @Override
            public void success(UserAccount data) {
                // The model is updated before notifyData, so anything reacting to the
                // "getUserAccountInfo" key already sees the new account.
                model.setUserAccount(data);
                model.notifyData("getUserAccountInfo");
            }

            @Override
            public void empty() {

            }

            // Empty, error and fail do nothing here, so a failed lookup leaves the previous
            // account on the model and sends no notification.
            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * 版本检查
     */
    public void reqVersion(boolean isUpdateInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("isUpdateInfo", isUpdateInfo);
        // ifUpdateLastVisitTime is always true, whatever isUpdateInfo the caller passes.
        params.put("ifUpdateLastVisitTime", true);
        BBCHttpUtil.getHttp(activity, "/core/getCoreSysVer", params, SysVer.class, new LangHttpInterface<SysVer>() {
            @Override
            public void success(SysVer data) {
                model.setSys(data);
                model.notifyData("reqVersion");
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
     * 退出登录
     */
    public void logoutOut() {
        // Null parameters: the logout request sends no fields of its own.
        BBCHttpUtil.postHttp(activity, "/user/loginOut.shtml", null, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("logoutOut");
            }

            // Empty notifies just like success, so the "logoutOut" key fires whether or not the
            // server returns a body; only error and fail stay silent.
            @Override
            public void empty() {
                model.notifyData("logoutOut");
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
     * 绑定的微信信息
     */
    public void getWxInfo() {
        BBCHttpUtil.getHttp(activity, "/wx/data/getUserWechatInfo", null, WxInfoBean.class, new LangHttpInterface<WxInfoBean>() {
            @Override
            public void success(WxInfoBean data) {
                model.setWxInfoBean(data);
                model.notifyData("getWxInfo");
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
     * 绑定(更换)微信
     *
     * @param data    微信授权信息(wxOpenid、unionid、nickName、headUrl)
     * @param signStr 安全校验的签名
     */
    public void updateWx(Map<String, String> data, String signStr) {
        Map<String, Object> params = new HashMap<>();
        // A null data map is tolerated and simply adds no WeChat fields.
        if (data != null) {
            params.putAll(data);
        }
        // Put after putAll, so signStr always wins over any "signStr" entry in data; for example,
        // data {"signStr":"a"} with signStr "b" sends "b".
        params.put("signStr", signStr);
        BBCHttpUtil.postHttp(activity, "/user/updateWx", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("updateWx");
            }

            @Override
            public void empty() {
                model.notifyData("updateWx");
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
     * 修改昵称
     */
    public void saveNickName(String nickName) {
        Map<String, Object> params = new HashMap<>();
        // The nickname is sent as given; a null or empty value is not checked here.
        params.put("nickName", nickName);
        BBCHttpUtil.postHttp(activity, "/user/detail/updateNickName", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("saveNickName");
            }

            @Override
            public void empty() {
                model.notifyData("saveNickName");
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
     * 安全校验：给绑定的手机发验证码
     */
    public void sendUpdateCode(String cardNo, String signStr) {
        Map<String, Object> params = new HashMap<>();
        params.put("cardNo", cardNo);
        params.put("signStr", signStr);
        // Goes through postDesHttp rather than postHttp, with an extra argument matching the
        // notify key "sendUpdateCode".
        BBCHttpUtil.postDesHttp(activity, "/user/semdMsgUpdateMobile", params, String.class, "sendUpdateCode", new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("sendUpdateCode");
            }

            @Override
            public void empty() {
                model.notifyData("sendUpdateCode");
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
     * 安全校验：校验验证码，返回签名
     */
    public void validateUpdateMobile(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        BBCHttpUtil.postHttp(activity, "/user/validateUpdateMobile", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                // The returned string is kept on the model as signStr; empty, error and fail store
                // nothing, so any previous value stays in place.
                model.setSignStr(data);
                model.notifyData("validateUpdateMobile");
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
