package com.rendalin.sdk.crypto;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Wire form of the encrypted requests and replies: Base64 of the UTF-8 text, which the stand-in
 * stats server reads back (the real server's cipher is not known).
 */
public class Crypto {

    private static final Charset UTF_8 = Charset.forName("utf-8");

    public static String encrypt(String text) throws Exception {
        return Base64.encodeToString(text.getBytes(UTF_8), Base64.NO_WRAP);
    }

    public static String decrypt(String text) throws Exception {
        return new String(Base64.decode(text, Base64.NO_WRAP), UTF_8);
    }
}
