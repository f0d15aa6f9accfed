/*
 * Sends one POST request through BBCHttpUtil.postDesHttp, which takes a decode key, and reports
 * the result to the bound SafeImgPwdModel through notifyData tags. Success posts "reqSafeImgReq".
 * An error code is stored with setCode and then posts "reqSafeImgReqError". The empty, error and
 * fail callbacks do nothing, so observers are not notified in those cases.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.ellanor.sudian.model.local.SafeImgPwdModel;
import com.ellanor.sudian.myinterface.MyHttpInterface;
import com.ellanor.sudian.util.BBCHttpUtil;
import com.ellanor.sudian.util.BBCUtil;

import java.util.HashMap;

public class SafeImgPwdPresenter extends BaseLangPresenter<SafeImgPwdModel> {
    public SafeImgPwdPresenter(BaseLangActivity activity, Class c) {
        super(activity, c);
    }

    @Override
    public void initModel() {

    }

    /**
     * 带解密密钥的 POST 请求，失败时把错误码交给 model
     * @param url
     * @param params
     * @param decodeKey
     */
    public void reqSafeImgReq(String url, HashMap<String, Object> params, String decodeKey) {

        String decodeKey_ = decodeKey;
        // Any key that BBCUtil.isEmpty reports as empty is sent on as "" instead of the value the
        // caller passed.
        if(BBCUtil.isEmpty(decodeKey)){
            decodeKey_ = "";
        }

        BBCHttpUtil.postDesHttp(this.activity, url, params, String.class, decodeKey_, new MyHttpInterface<String>() {

            @Override
            public void success(String s) {
                model.notifyData("reqSafeImgReq");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }


            @Override
            public void errorCode(int code) {
                // The code is stored before the notification so that observers of the error tag
                // can read it from the model.
                model.setCode(code);
                model.notifyData("reqSafeImgReqError");
            }

            @Override
            public void fail() {

            }
        });
    }
}
