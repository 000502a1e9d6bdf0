/*
 * Stand-in for the JsBridge library (com.github.lzyzsd:jsbridge, served only from jitpack): a
 * handler that a page script calls by name through BridgeWebView.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    /** Runs on the UI thread with the data the page sent; function answers the page. */
    void handler(String data, CallBackFunction function);
}
