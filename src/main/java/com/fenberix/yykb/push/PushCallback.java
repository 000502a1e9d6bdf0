/*
 * Receives the push client id each time PushManager2.dispatchClientId runs.
 */
package com.fenberix.yykb.push;

public interface PushCallback {

	void onPushCallback(String clientId);

}
