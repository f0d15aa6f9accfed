/*
 * RSA and MD5 helpers working on hex strings. A public key is rebuilt from a hex modulus and
 * exponent through one shared KeyFactory, then encryptString encrypts text with PKCS#1 padding and
 * returns the result as lowercase hex. The key-building methods return null on bad input rather
 * than throwing, and md5 returns its input unchanged if hashing fails.
 */
package com.ellanor.sudian.util;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

/**
 * RSA算法工具类
 */
public abstract class RSAUtils {

	/** 指定加密算法为RSA */
	private static final String ALGORITHM = "RSA";

	/**
	 * Stays null if the RSA algorithm is unavailable; the key builders then hit a
	 * NullPointerException, which they catch and turn into null.
	 */
	private static KeyFactory keyFactory;

	static {// 初始化
		try {
			keyFactory = KeyFactory.getInstance(ALGORITHM);
		} catch (NoSuchAlgorithmException e) {
			// ignore
		}
	}

	private RSAUtils() {

	}

	/**
	 * 使用N、e值还原公钥
	 * 
	 * @param n
	 * @param e
	 * @return
	 */
	public static RSAPublicKey generateRSAPublicKey(byte[] n, byte[] e) {
		RSAPublicKey pubKey = null;
		// new BigInteger(1, byte[]) reads the bytes as an unsigned magnitude, so a modulus whose
		// first byte is 0x80 or higher stays positive.
		RSAPublicKeySpec keySpec = new RSAPublicKeySpec(new BigInteger(1, n),
				new BigInteger(e));
		try {
			pubKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
		} catch (InvalidKeySpecException e1) {
			return null;
		} catch (NullPointerException e2) {
			return null;
		}
		return pubKey;
	}

	/**
	 * 还原私钥
	 * 
	 * @param n
	 * @param d
	 * @return
	 */
	public static RSAPrivateKey generateRSAPrivateKey(byte[] n, byte[] d) {
		RSAPrivateKey priKey = null;
		RSAPrivateKeySpec keySpec = new RSAPrivateKeySpec(new BigInteger(1, n),
				new BigInteger(1, d));
		try {
			priKey = (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
		} catch (InvalidKeySpecException e1) {
			return null;
		} catch (NullPointerException e2) {
			return null;
		}
		return priKey;
	}

	/**
	 * 获取RSA公钥
	 * 
	 * @param n
	 * @param e
	 * @return
	 */
	public static RSAPublicKey getRSAPublidKey(String n, String e) {
		byte[] bnarray = null;
		byte[] bearray = null;
		// An odd-length or non-hex string throws inside hexStr2ByteArr; that is caught here and
		// leaves the array null, so the method returns null.
		try {
			bnarray = RSAUtils.hexStr2ByteArr(n);
			bearray = RSAUtils.hexStr2ByteArr(e);
		} catch (Exception e1) {
			// ignore
		}
		if (bnarray == null || bearray == null) {
			return null;
		}
		return RSAUtils.generateRSAPublicKey(bnarray, bearray);

	}

	/**
	 * 加密数据,返回加密后的数据
	 * 
	 * @param pk
	 * @param data
	 * @return
	 * @throws Exception
	 */
	public static byte[] encrypt(PublicKey pk, byte[] data) throws Exception {
		// PKCS#1 padding limits one call to the key's byte length minus 11 bytes, and there is no
		// chunking, so longer data throws.
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, pk);
		return cipher.doFinal(data);
	}

	/**
	 * 加密数据,仅支持string类型
	 * 
	 * @param pk
	 * @param data
	 * @return
	 */
	public static String encryptString(PublicKey pk, String data) {

		String result = null;
		if (pk == null || data == null) {
			return result;
		}
		// getBytes uses the platform default charset; any failure during encryption is printed and
		// null is returned.
		byte[] datatemp = data.getBytes();
		try {
			byte[] encryresult = RSAUtils.encrypt(pk, datatemp);

			result = new String(RSAUtils.byteArr2HexStr(encryresult));
		} catch (Exception e) {
			// ignore
			e.printStackTrace();
		}

		return result;

	}
	
	
	
	/**
	 * @param arrB
	 * @return
	 * @throws Exception
	 */
	private static String byteArr2HexStr(byte[] arrB) throws Exception {
		int iLen = arrB.length;
		// 每个byte用两个字符才能表示，所以字符串的长度是数组长度的两倍
		StringBuffer sb = new StringBuffer(iLen * 2);
		for (int i = 0; i < iLen; i++) {
			// Bytes are signed, so 0xF3 reads as -13; adding 256 gives 243, which is written as
			// "f3", and 5 is padded to "05".
			int intTmp = arrB[i];
			// 把负数转换为正数
			while (intTmp < 0) {
				intTmp = intTmp + 256;
			}
			// 小于0F的数需要在前面补0
			if (intTmp < 16) {
				sb.append("0");
			}
			sb.append(Integer.toString(intTmp, 16));
		}
		return sb.toString();
	}

	/**
	 * 
	 * @param strIn
	 * @return
	 * @throws Exception
	 */
	private static byte[] hexStr2ByteArr(String strIn) throws Exception {
		byte[] arrB = strIn.getBytes();
		int iLen = arrB.length;

		// 两个字符表示一个字节，所以字节数组长度是字符串长度除以2
		byte[] arrOut = new byte[iLen / 2];
		// Each pair of characters becomes one byte: "f3" parses to 243 and casts to -13. An odd
		// length makes the last pair run past the end and throw.
		for (int i = 0; i < iLen; i = i + 2) {
			String strTmp = new String(arrB, i, 2);
			arrOut[i / 2] = (byte) Integer.parseInt(strTmp, 16);
		}
		return arrOut;
	}

	
	
	/**
     * 对字符串进行MD5加密
     */
    public static String md5(String text) {

        MessageDigest msgDigest = null;
        String textStr = text;
        try {
            msgDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the default charset, and the 16-byte digest becomes 32 lowercase hex
            // characters. A null text throws inside the try, so null is returned.
            msgDigest.update(text.getBytes());

            byte[] byteBuffer = msgDigest.digest();
            StringBuilder strHexString = new StringBuilder("");
            for (byte aByteBuffer : byteBuffer) {
                int i = aByteBuffer;
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    strHexString.append("0");
                }
                strHexString.append(Integer.toHexString(i));
            }
            textStr = strHexString.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return textStr;
    }
	
	
	
}
