/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding, using a fixed key
 * and a fixed IV, and carries the ciphertext as Base64 text. encode and decode are exact inverses:
 * UTF-8 text becomes ciphertext and then Base64, and decode reverses those steps. Each call builds
 * a fresh key and Cipher, so calls share no state.
 */
package com.ellanor.videolab.util.socket;

import com.example.test.andlang.http.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class Des3Util {
    private static final String encoding = "utf-8";
    private final static String iv = "01234567";
    private final static String secretKey = "REPLACE_WITH_3DES_SECRET_KEY";

    public static String encode(String plainText) throws Exception {
        DESedeKeySpec keySpec = new DESedeKeySpec(secretKey.getBytes());
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
        SecretKey key = keyfactory.generateSecret(keySpec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, key, ips);
        // Padding rounds the input up to the next multiple of 8 bytes, so 5 UTF-8 bytes encrypt to
        // 8 bytes and 8 bytes encrypt to 16.
        byte[] encryptData = cipher.doFinal(plainText.getBytes(encoding));
        return Base64.encode(encryptData);
    }

    public static String decode(String encryptText) throws Exception {
        DESedeKeySpec keySpec = new DESedeKeySpec(secretKey.getBytes());
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
        SecretKey key = keyfactory.generateSecret(keySpec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, key, ips);
        byte[] encryptData = cipher.doFinal(Base64.decode(encryptText));
        return new String(encryptData, encoding);
    }

}
