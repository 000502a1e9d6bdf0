package com.alipay.android.app.lib;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Signs an Alipay order with RSA (SHA1withRSA) and a Base64 PKCS#8 key (a helper that apps write
 * beside the Alipay SDK; the SDK is not served).
 */
public class SignUtils {

    /**
     * The Base64 signature, or null when the key can't be read.
     */
    public static String sign(String content, String key) {
        try {
            PrivateKey privateKey = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(privateKey);
            signature.update(content.getBytes("utf-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
