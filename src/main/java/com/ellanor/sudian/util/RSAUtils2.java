/*
 * RSA helpers for keys given as Base64 text: a PKCS#8 private key for decryption and an X.509
 * public key for encryption, both with PKCS#1 padding. decrypt splits the Base64-decoded
 * ciphertext into 128-byte blocks, decrypts each on its own and joins the plain bytes before
 * decoding them with the given charset. encryptByPublic does a single encryption and returns
 * Base64 text, or null on any failure.
 */
package com.ellanor.sudian.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Description: 加解密工具类
 */
public class RSAUtils2 {

    private static final String RSA_KEY_ALGORITHM = "RSA";
    private static final String RSA_CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";
    /**
     * 128 bytes is the ciphertext block size of a 1024-bit RSA key, which decrypt assumes.
     */
    private static final int RSA_BLOCK_MAX_LENGTH_PER_TIME_128 = 128;

    public static String decrypt(String src, String privateKey, String charset)
            throws Exception {
        PrivateKey priKey = getPrivateKey(privateKey);
        Cipher cipher = Cipher.getInstance(RSA_CIPHER_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, priKey);
        // 流方式,按128字节分段解密
        InputStream sbs = new ByteArrayInputStream(Base64Util.decode(src));
        ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
        byte[] buff = new byte[RSA_BLOCK_MAX_LENGTH_PER_TIME_128];
        int rc = 0;
        // A 300-byte input reads as 128, 128 and 44 bytes, and the 44-byte tail is copied to an
        // exact-length array. doFinal resets the cipher, so the same instance decrypts every
        // block.
        while ((rc = sbs.read(buff)) != -1) {
            byte[] cipherText = null;
            if (buff.length == rc) {
                cipherText = buff;
            } else {
                // 最后一段数据字节长度小于128时，必须只对这段数据进行解密，不然会报错
                cipherText = new byte[rc];
                for (int i = 0; i < rc; i++) {
                    cipherText[i] = buff[i];
                }
            }
            byte[] decryptBytes = cipher.doFinal(cipherText);
            swapStream.write(decryptBytes);
        }
        // Plain bytes are joined first and decoded once, so a multibyte character split across
        // blocks still decodes intact.
        byte[] decryptBytes = swapStream.toByteArray();
        return new String(decryptBytes, charset);
    }

    /**
     * 从字符串中加载私钥<br> 加载时使用的是PKCS8EncodedKeySpec（PKCS#8编码的Key指令）。
     *
     * @param priKeyStr 私钥字符串
     * @return PrivateKey 私钥
     */
    public static PrivateKey getPrivateKey(String priKeyStr) throws Exception {
        // 通过PKCS#8编码的Key指令获得私钥对象
        byte[] keyBytes = Base64Util.decode(priKeyStr);
        // Any Base64 or key-format error propagates to the caller.
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(RSA_KEY_ALGORITHM);
        PrivateKey privateKey = keyFactory.generatePrivate(pkcs8KeySpec);
        return privateKey;
    }

    /**
     * 从字符串中加载公钥
     *
     * @param publicKeyStr 公钥数据字符串
     * @return
     * @throws NoSuchAlgorithmException
     * @throws Exception
     */
    private static PublicKey getPublicKeyFromX509(String publicKeyStr)
            throws NoSuchAlgorithmException, Exception {
        byte[] keyBytes;
        keyBytes = Base64Util.decode(publicKeyStr);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory
                .getInstance(RSA_KEY_ALGORITHM);
        PublicKey publicKey = keyFactory
                .generatePublic(x509KeySpec);
        return publicKey;
    }

    /**
     * RSA公钥加密
     *
     * @param str       加密字符串
     * @param publicKey 公钥
     * @return 密文
     */
    public static String encryptByPublic(String str, String publicKey) {
        try {
            PublicKey pubKey = getPublicKeyFromX509(publicKey);

            // RSA加密
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            // Input is UTF-8 encoded and encrypted in one call, so it must fit one RSA block;
            // longer text fails and the method returns null.
            String outStr = new String(Base64Util.encode(cipher.doFinal(str
                    .getBytes("UTF-8"))));
            return outStr;
        } catch (Exception ignore) {

        }
        return null;
    }
}
