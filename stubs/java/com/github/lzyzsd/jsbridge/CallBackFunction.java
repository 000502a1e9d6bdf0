/*
 * Stand-in for the JsBridge library (com.github.lzyzsd:jsbridge, served only from jitpack): the
 * answer of a BridgeHandler, handed to the callback that the page passed with its call.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
