package server;

/*
 * Stand-in for the shop backend's login-password key (/getPublicKey): an RSA key pair made when
 * the server starts. The app encrypts the password with the public key (RSAUtils2: X.509 key in
 * Base64, RSA/ECB/PKCS1Padding, Base64 out; or RSAUtils from modulus and exponent in hex, hex
 * out) and the server decrypts it with the private key.
 */

import javax.crypto.Cipher;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;

public class Rsa {

    private final KeyPair keyPair;

    Rsa() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            keyPair = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** X.509 public key in Base64 (RsaBean.publicKey) */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
    }

    /** modulus in hex (RsaBean.modulus) */
    public String modulus() {
        return hex(((RSAPublicKey) keyPair.getPublic()).getModulus());
    }

    /** public exponent in hex (RsaBean.exponent) */
    public String exponent() {
        return hex(((RSAPublicKey) keyPair.getPublic()).getPublicExponent());
    }

    /** the password the app encrypted, or null when it can't be decrypted */
    public String decrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] bytes;
            if (text.length() % 2 == 0 && text.matches("[0-9a-f]+")) {
                bytes = new BigInteger(text, 16).toByteArray();
                if (bytes.length > 128 && bytes[0] == 0) {
                    bytes = java.util.Arrays.copyOfRange(bytes, 1, bytes.length);
                }
            } else {
                bytes = Base64.getMimeDecoder().decode(text);
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            return new String(cipher.doFinal(bytes), ShopServer.UTF8);
        } catch (Exception e) {
            return null;
        }
    }

    /** even-length lowercase hex of a positive number, as RSAUtils reads it (new BigInteger(bytes)) */
    private static String hex(BigInteger n) {
        String s = n.toString(16);
        if (s.length() % 2 != 0) {
            s = "0" + s;
        }
        return s.charAt(0) >= '8' ? "00" + s : s;
    }
}
