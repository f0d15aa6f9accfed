/*
 * Encrypts and decrypts UTF-8 text with DES and carries the ciphertext as Base64 without line
 * breaks. encrypt always uses the key from NativeHelper.getDesKey(), while decrypt can also take
 * an explicit key string. Both directions go through doCipher, so a key that works for one works
 * for the other.
 */
package com.ellanor.sudian.util;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加解密，密文为Base64字符串；不传key时用NativeHelper.getDesKey()
 */
public class DesUtil {
    private static final String DES = "DES";
    private static final String ENCODE = "UTF-8";

    public static String encrypt(String data) throws Exception {
        byte[] bt = doCipher(data.getBytes(ENCODE), NativeHelper.getDesKey().getBytes(ENCODE), Cipher.ENCRYPT_MODE);
        return new String(Base64Util.encode(bt), ENCODE);
    }

    public static String decrypt(String data) throws Exception {
        return decrypt(data, NativeHelper.getDesKey());
    }

    public static String decrypt(String data, String key) throws Exception {
        byte[] bt = doCipher(Base64Util.decode(data), key.getBytes(ENCODE), Cipher.DECRYPT_MODE);
        return new String(bt, ENCODE);
    }

    /**
     * Builds the DES key again on every call. DESKeySpec uses the first 8 bytes of the key and
     * throws if fewer than 8 are given. Cipher.getInstance("DES") takes the provider's default
     * mode and padding, so both ends must use compatible providers.
     */
    private static byte[] doCipher(byte[] data, byte[] key, int mode) throws Exception {
        DESKeySpec dks = new DESKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        SecretKey securekey = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance(DES);
        cipher.init(mode, securekey, new SecureRandom());
        return cipher.doFinal(data);
    }
}
