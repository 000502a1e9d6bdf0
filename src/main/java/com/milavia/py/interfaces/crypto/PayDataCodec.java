package com.milavia.py.interfaces.crypto;

import com.rendalin.sdk.crypto.Crypto;

/**
 * Wire form of the pay server's encrypted data; the same as the stats SDK's (Crypto), so it hands
 * on to it.
 */
public class PayDataCodec {

	public static String encrypt(String text) throws Exception {
		return Crypto.encrypt(text);
	}

	public static String decrypt(String text) throws Exception {
		return Crypto.decrypt(text);
	}
}
