/*
 * A Runnable posted by TokenManager's main-thread handler; each run asks TokenManager for a token
 * refresh.
 */
package com.fenberix.yykb.service;

class RefreshTask implements Runnable {

	final TokenManager manager;

	RefreshTask(TokenManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		this.manager.refreshToken();
	}
}
