package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 登录密码加密公钥
 */
public class RsaBean implements Serializable {

    private String publicKey;//公钥
    private String modulus;
    private String exponent;

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getModulus() {
        return modulus;
    }

    public void setModulus(String modulus) {
        this.modulus = modulus;
    }

    public String getExponent() {
        return exponent;
    }

    public void setExponent(String exponent) {
        this.exponent = exponent;
    }
}
