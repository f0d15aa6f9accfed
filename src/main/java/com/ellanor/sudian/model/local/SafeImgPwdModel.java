/*
 * Stores the failure code of an image captcha check; the int stays 0 until set, and 0 is not the
 * 7002 code.
 */
package com.ellanor.sudian.model.local;

import com.example.test.andlang.andlangutil.BaseLangViewModel;

/**
 * 图片验证码
 */
public class SafeImgPwdModel extends BaseLangViewModel {

    private int code;//失败码 7002:验证码错误

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
