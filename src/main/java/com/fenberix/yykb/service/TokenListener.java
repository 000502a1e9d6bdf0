/*
 * Receives one token result from TokenManager: 0 on success, 1 on failure.
 */
package com.fenberix.yykb.service;

public interface TokenListener {

	void onTokenResult(int result);

}
