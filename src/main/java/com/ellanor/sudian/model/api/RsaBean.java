/*
 * Holds an RSA public key both as a single string and as separate modulus and exponent strings,
 * all read-only and filled by deserialization.
 */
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

    public String getModulus() {
        return modulus;
    }

    public String getExponent() {
        return exponent;
    }
}
