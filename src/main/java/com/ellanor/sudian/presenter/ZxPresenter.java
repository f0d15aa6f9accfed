/*
 * Drives account cancellation: it loads the cancellation conditions and sends a text or voice
 * verification code to a mobile number. It then checks the entered code in step one and confirms
 * the cancellation in step two. The presenter keeps no state, so the order of the steps is up to
 * the caller. Each call reports its result through ZxModel with notifyData, under a key named
 * after the method. Only reqCancelUserInfo stores data on the model, the ZxBean.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.ellanor.sudian.model.api.ZxBean;
import com.ellanor.sudian.model.local.ZxModel;
import com.ellanor.sudian.util.BBCHttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 注销账户
 */
public class ZxPresenter extends BaseLangPresenter<ZxModel> {

    public ZxPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> modelClass) {
        super(activity, modelClass);
    }

    @Override
    public void initModel() {

    }

    /**
     * 注销条件
     */
    public void reqCancelUserInfo() {
        // No parameters are sent; empty, error and fail leave any earlier ZxBean in place and send
        // no notification.
        BBCHttpUtil.getHttp(activity, "/user/cancel/getCancelUserIndo", null, ZxBean.class, new LangHttpInterface<ZxBean>() {
            @Override
            public void success(ZxBean data) {
                model.setZxBean(data);
                model.notifyData("reqCancelUserInfo");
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
     * 发送短信验证码
     *
     * @param type 验证码用途，由页面传入
     */
    public void sendCode(String mobile, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        // type is sent as an int, exactly as the caller gave it.
        params.put("type", type);
        // The text and voice code requests both go through postDesHttp, whose extra argument
        // repeats the notify key.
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
        // Only the mobile is sent here, with no type; an empty reply counts as success, as with
        // sendCode.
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
     * 注销第一步：校验验证码
     */
    public void cancelStepOne(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        // The entered code is the only parameter; success and an empty reply both notify
        // "cancelStepOne".
        BBCHttpUtil.postHttp(activity, "/user/cancel/cancelStepOne", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("cancelStepOne");
            }

            @Override
            public void empty() {
                model.notifyData("cancelStepOne");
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
     * 注销第二步：确认注销
     */
    public void cancelStepTwo() {
        // Sends no parameters at all; both success and an empty reply notify "cancelStepTwo",
        // while error and fail send nothing.
        BBCHttpUtil.postHttp(activity, "/user/cancel/cancelStepTwo", null, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("cancelStepTwo");
            }

            @Override
            public void empty() {
                model.notifyData("cancelStepTwo");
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
