/*
 * Drives the login, verification-code, password and profile pages by turning each user action into
 * one BBCHttpUtil request and reporting the outcome through the LoginModel. Every method builds a
 * parameter map, sends it, stores any returned data in the model on success, then calls notifyData
 * with a key equal to the method name so the page can tell which request finished. Requests that
 * only confirm an action also notify on empty, while requests that return data notify only on
 * success. Error and fail handlers here never notify. Rebinding a phone depends on call order:
 * validateUpdateMobile stores the signature that updateCellByCell later reads from the model.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.andlangutil.LangImageUpInterface;
import com.example.test.andlang.util.PreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.ellanor.sudian.model.api.DrawType;
import com.ellanor.sudian.model.api.ProvinceBean;
import com.ellanor.sudian.model.api.RsaBean;
import com.ellanor.sudian.model.api.SexBean;
import com.ellanor.sudian.model.api.TagModel;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.local.LoginModel;
import com.ellanor.sudian.util.BBCHttpUtil;
import com.ellanor.sudian.util.BBCUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录、验证码、密码、个人资料
 */
public class LoginPresenter extends BaseLangPresenter<LoginModel> {

    /**
     * The activity and model fields that every request below uses are inherited from
     * BaseLangPresenter, not declared here.
     */
    public LoginPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> modelClass) {
        super(activity, modelClass);
    }

    /**
     * Left empty: nothing is loaded up front, and the model is filled only as the request methods
     * below complete.
     */
    @Override
    public void initModel() {

    }

    /**
     * 登录(验证码或密码)
     *
     * @param code      短信验证码
     * @param password  RSA加密后的密码
     * @param loginType 登录方式，如"pwd"
     */
    public void loginAndRegist(final String mobile, String code, String password, String loginType) {
        // All four keys are always put, even when code or password is null for the chosen
        // loginType; HashMap accepts null values, and how they go out is up to BBCHttpUtil.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("password", password);
        params.put("loginType", loginType);
        // The response body is parsed into a UserAccount, the same endpoint updateMobile uses with
        // loginType "wx".
        BBCHttpUtil.postHttp(activity, "/oauth/login", params, UserAccount.class, new LangHttpInterface<UserAccount>() {
            @Override
            public void success(UserAccount data) {
                // Runs before notifyData so the phone number and invite code are already written
                // when the page is told the login finished.
                saveLoginUser(mobile, data);
                model.setUserAccount(data);
                model.notifyData("loginAndRegist");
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
     * 微信登录后绑定手机号(登录)
     *
     * @param data 微信授权信息(wxOpenid、unionid、nickName、headUrl)
     */
    public void updateMobile(final String mobile, String code, Map<String, String> data) {
        // Starts from the WeChat fields, then puts mobile, code and loginType, so these three
        // always override same-named keys in data; a null data map sends only these three.
        Map<String, Object> params = new HashMap<>();
        if (data != null) {
            params.putAll(data);
        }
        params.put("mobile", mobile);
        params.put("code", code);
        // Fixed here, unlike loginAndRegist, where the caller chooses the login type.
        params.put("loginType", "wx");
        BBCHttpUtil.postHttp(activity, "/oauth/login", params, UserAccount.class, new LangHttpInterface<UserAccount>() {
            @Override
            public void success(UserAccount data) {
                saveLoginUser(mobile, data);
                model.setUserAccount(data);
                // Notifies under updateMobile instead of loginAndRegist, so a page can tell which
                // login path completed.
                model.notifyData("updateMobile");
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
     * 登录成功后保存手机号和邀请码(登录同步时读取)
     */
    private void saveLoginUser(String mobile, UserAccount userAccount) {
        // Written from the mobile argument even when the response carried no account; a null
        // userAccount only skips the invite code.
        PreferencesUtil.putString(activity, "phoneNumber", mobile);
        if (userAccount != null) {
            // The invite code comes from getRandomCode on the returned account.
            PreferencesUtil.putString(activity, "inviteCode", userAccount.getRandomCode());
        }
    }

    /**
     * 发送短信验证码
     *
     * @param type 验证码用途，由页面传入
     */
    public void sendCode(String mobile, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", type);
        // postDesHttp takes an extra tag string, here "sendCode", that postHttp does not; success
        // and empty both notify because the page needs no data back, only confirmation.
        BBCHttpUtil.postDesHttp(activity, "/user/sendMoRandmoCode", params, String.class, "sendCode", new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("sendCode");
            }

            @Override
            public void empty() {
                model.notifyData("sendCode");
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
     * 发送语音验证码
     */
    public void sendVoiceCode(String mobile) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        // Same flow as sendCode but with no type parameter, tagged "sendVoiceCode".
        BBCHttpUtil.postDesHttp(activity, "/user/sendVoiceMoRandmoCode", params, String.class, "sendVoiceCode", new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("sendVoiceCode");
            }

            @Override
            public void empty() {
                model.notifyData("sendVoiceCode");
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
     * 获取密码加密公钥
     */
    public void getRSA(String mobile) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        // loginAndRegist, reqSetPwd and reqFindPwd all take an already encrypted password, so the
        // page has to wait for the getRSA key before encrypting with this key.
        BBCHttpUtil.getHttp(activity, "/getPublicKey", params, RsaBean.class, new LangHttpInterface<RsaBean>() {
            @Override
            public void success(RsaBean data) {
                // Only success replaces the key; an empty response keeps any earlier RsaBean in
                // the model and sends no notification.
                model.setRsaBean(data);
                model.notifyData("getRSA");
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
     * 设置登录密码
     *
     * @param password RSA加密后的密码
     */
    public void reqSetPwd(String mobile, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        // No SMS code is sent here, unlike reqFindPwd, which posts mobile, code and password
        // together.
        BBCHttpUtil.postHttp(activity, "/setPassword", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqSetPwd");
            }

            @Override
            public void empty() {
                model.notifyData("reqSetPwd");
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
     * 找回(修改)密码
     *
     * @param password RSA加密后的新密码
     */
    public void reqFindPwd(String mobile, String code, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("password", password);
        BBCHttpUtil.postHttp(activity, "/findPassword", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqFindPwd");
            }

            @Override
            public void empty() {
                model.notifyData("reqFindPwd");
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
     * 登录页提示语
     */
    public void reqLoginTip() {
        // Passes null instead of an empty map because the tip takes no input.
        BBCHttpUtil.getHttp(activity, "/oauth/getRegTipsContent", null, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                // The tip arrives as a plain string and is stored unchanged.
                model.setTip(data);
                model.notifyData("reqLoginTip");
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
     * 微信提现检查，返回提现方式
     */
    public void updateWxCheck(String wxOpenid) {
        Map<String, Object> params = new HashMap<>();
        params.put("wxOpenid", wxOpenid);
        // The returned DrawType tells the page which withdrawal method applies to this openid;
        // empty, error and fail store nothing and send no key.
        BBCHttpUtil.postHttp(activity, "/user/updateWxCheck", params, DrawType.class, new LangHttpInterface<DrawType>() {
            @Override
            public void success(DrawType data) {
                model.setDrawType(data);
                model.notifyData("updateWxCheck");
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
     * 用户信息
     */
    public void getUserAccountInfo() {
        Map<String, Object> params = new HashMap<>();
        // Sends an empty parameter map; no user id is passed from here.
        BBCHttpUtil.postHttp(activity, "/user/detail/findUserDetailById", params, UserAccount.class, new LangHttpInterface<UserAccount>() {
            @Override
            public void success(UserAccount data) {
                model.setUserAccount(data);
                model.notifyData("getUserAccountInfo");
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
     * 修改性别 1:男
     */
    public void updateSex(int sex) {
        Map<String, Object> params = new HashMap<>();
        // sex goes out unchecked, so any int, not only the 1 for male, reaches the server.
        params.put("sex", sex);
        BBCHttpUtil.postHttp(activity, "/user/detail/updateSex", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("updateSex");
            }

            @Override
            public void empty() {
                model.notifyData("updateSex");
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
     * 修改个人资料，只传不为空的项(sex为-1时不传)
     */
    public void updateNickName(String headUrl, String nickName, String address, String signature, int sex) {
        // Builds a partial update: each text field is added only when BBCUtil.isEmpty says it has
        // content, and sex only when it is not -1. For example headUrl "a.jpg", nickName "" and
        // sex -1 send just headUrl.
        Map<String, Object> params = new HashMap<>();
        if (!BBCUtil.isEmpty(headUrl)) {
            params.put("headUrl", headUrl);
        }
        if (!BBCUtil.isEmpty(nickName)) {
            params.put("nickName", nickName);
        }
        if (!BBCUtil.isEmpty(address)) {
            params.put("address", address);
        }
        if (!BBCUtil.isEmpty(signature)) {
            params.put("signature", signature);
        }
        // -1 is the "leave unchanged" marker; 0 differs from -1, so it is sent as a real value.
        if (sex != -1) {
            params.put("sex", sex);
        }
        BBCHttpUtil.postHttp(activity, "/user/detail/updateNickName", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("updateNickName");
            }

            @Override
            public void empty() {
                model.notifyData("updateNickName");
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
        // TypeToken captures the generic List<ProvinceBean> type, which a class literal cannot
        // express, so the JSON array is parsed with the right element type.
        Type type = new TypeToken<List<ProvinceBean>>() {
        }.getType();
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
     * 标签列表(ifChecked为已选)
     */
    public void reqTagList() {
        Type type = new TypeToken<List<TagModel>>() {
        }.getType();
        // Each returned TagModel's ifChecked marks a tag the user already picked; the chosen ids
        // go back through saveTags.
        BBCHttpUtil.getHttp(activity, "/user/tag/findByType", null, type, new LangHttpInterface<List<TagModel>>() {
            @Override
            public void success(List<TagModel> data) {
                model.setTagList(data);
                model.notifyData("reqTagList");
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
     * 保存标签
     *
     * @param tagIds 标签id，逗号分隔
     */
    public void saveTags(String tagIds) {
        Map<String, Object> params = new HashMap<>();
        // tagIds is a single comma-joined string such as "3,7,12", not a list; an empty string is
        // sent as it is.
        params.put("tagIds", tagIds);
        BBCHttpUtil.postHttp(activity, "/user/tag/save", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("saveTags");
            }

            @Override
            public void empty() {
                model.notifyData("saveTags");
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
     * 换绑手机：给原手机发验证码
     */
    public void sendUpdateCode(String cardNo, String signStr) {
        // First step of changing the phone: sends the card number and a caller-supplied signature
        // to get a code on the old phone.
        Map<String, Object> params = new HashMap<>();
        params.put("cardNo", cardNo);
        params.put("signStr", signStr);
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
     * 换绑手机：校验原手机验证码，返回签名
     */
    public void validateUpdateMobile(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        // Second step: checks the old phone's code and returns a signature string for the later
        // steps.
        BBCHttpUtil.postHttp(activity, "/user/validateUpdateMobile", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                // updateCellByCell reads this value back from the model, so this call has to
                // succeed first; an empty response keeps the previous value and sends no key.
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

    /**
     * 换绑手机：给新手机发验证码
     *
     * @param code 原手机验证码
     */
    public void semdMsgUpdateNewMobile(String code, String mobile, String signStr) {
        // Third step: sends the old phone's code again together with the new number and a
        // signature the caller passes in, to get a code on the new phone.
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("mobile", mobile);
        params.put("signStr", signStr);
        BBCHttpUtil.postDesHttp(activity, "/user/semdMsgUpdateNewMobile", params, String.class, "semdMsgUpdateNewMobile", new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("semdMsgUpdateNewMobile");
            }

            @Override
            public void empty() {
                model.notifyData("semdMsgUpdateNewMobile");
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
     * 换绑手机：新手机号和验证码
     */
    public void updateCellByCell(String mobile, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        // Unlike the earlier steps, the signature is read from the model, where
        // validateUpdateMobile put it; if that never succeeded, whatever the model holds, possibly
        // null, is sent.
        params.put("signStr", model.getSignStr());
        BBCHttpUtil.postHttp(activity, "/user/updateCellByCell", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("updateCellByCell");
            }

            @Override
            public void empty() {
                model.notifyData("updateCellByCell");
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
     * 上传头像，地址存到"headImage"
     */
    public void uploadImage(final BaseLangActivity activity, File file, String url, boolean isShowDialog, String type) {
        // The activity parameter shadows the inherited field, so the upload and the preference
        // write both use the one passed in.
        BBCHttpUtil.upImage(activity, file, url, isShowDialog, type, true, new LangImageUpInterface() {
            @Override
            public void success(String imgUrl) {
                // The URL goes to preferences under headImage rather than into the model, so the
                // page reads it from there after the uploadImage key; only success is overridden
                // here.
                PreferencesUtil.putString(activity, "headImage", imgUrl);
                model.notifyData("uploadImage");
            }
        });
    }

    /**
     * 随机性别头像(男女选中/未选中)
     */
    public void reqRoundImg() {
        BBCHttpUtil.getHttp(activity, "/user/detail/getRandomSexImgs", null, SexBean.class, new LangHttpInterface<SexBean>() {
            @Override
            public void success(SexBean data) {
                // Stores the random avatar set; no key is sent on empty, error or fail.
                model.setSexBean(data);
                model.notifyData("reqRoundImg");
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
