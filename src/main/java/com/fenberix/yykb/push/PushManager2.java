/*
 * A process-wide singleton that remembers the latest push client id and forwards it to the one
 * registered callback. A callback set after a dispatch misses that call but can still read
 * getClientId.
 */
package com.fenberix.yykb.push;

/**
 * 消息推送
 */
public class PushManager2 {

	private String clientId;
	private PushCallback callback;

	private static PushManager2 instance = null;

	private PushManager2() {
	}

	public static PushManager2 getInstance() {
		if (instance == null) {
			synchronized (PushManager2.class) {
				if (instance == null) {
					instance = new PushManager2();
				}
			}
		}
		return instance;
	}

	public void setCallback(PushCallback callback) {
		this.callback = callback;
	}

	public void dispatchClientId(String clientId) {
		this.clientId = clientId;
		if (this.callback != null) {
			this.callback.onPushCallback(clientId);
		}
	}

	public String getClientId() {
		return clientId;
	}
}
