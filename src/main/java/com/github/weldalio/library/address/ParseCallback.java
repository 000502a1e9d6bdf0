/*
 * Notified by AddressUtils.parseAddressData of parse completion or failure text.
 */
package com.github.weldalio.library.address;

public interface ParseCallback {
	void onParsed();

	void onFailure(String msg);
}
