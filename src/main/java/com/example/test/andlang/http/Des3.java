package com.example.test.andlang.http;

import com.ellanor.sudian.util.NativeHelper;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3DES加解密(desede/CBC/PKCS5Padding，Base64)，密钥取自NativeHelper；
 * 取不到密钥时抛异常，由调用处处理
 */
public class Des3 {
    private final static String encoding = "utf-8";
    private final static String iv = "01234567";

    public static String encode(String plainText) throws Exception {
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, getKey(), new IvParameterSpec(iv.getBytes()));
        byte[] encryptData = cipher.doFinal(plainText.getBytes(encoding));
        return Base64.encode(encryptData);
    }

    public static String decode(String encryptText) throws Exception {
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, getKey(), new IvParameterSpec(iv.getBytes()));
        byte[] decryptData = cipher.doFinal(Base64.decode(encryptText));
        return new String(decryptData, encoding);
    }

    private static SecretKey getKey() throws Exception {
        String secretKey = NativeHelper.getDesKey();
        if (secretKey == null) {
            throw new Exception("des key is null");
        }
        DESedeKeySpec spec = new DESedeKeySpec(secretKey.getBytes());
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
        return keyfactory.generateSecret(spec);
    }
}
