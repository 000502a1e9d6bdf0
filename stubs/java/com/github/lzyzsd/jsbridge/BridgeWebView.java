/*
 * Stand-in for the JsBridge library (com.github.lzyzsd:jsbridge, served only from jitpack): a WebView
 * whose pages call handlers registered here by name, with
 * WebViewJavascriptBridge.callHandler(name, data, callback), and get each handler's answer back.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    /** The name under which the page script reaches NativeSide. */
    static final String NATIVE_NAME = "JsBridgeNative";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE_NAME);
        // The bridge works before, or without, a client of the screen's own.
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    /** A call of an unknown name is dropped and its callback never answered. */
    void dispatch(String name, String data, String callbackId) {
        BridgeHandler handler = handlers.get(name);
        if (handler != null) {
            handler.handler(data, new PageCallback(callbackId));
        }
    }

    /** Called by the page script on a thread of the WebView's own; hands over to the UI thread. */
    final class NativeSide {

        @JavascriptInterface
        public void send(final String name, final String data, final String callbackId) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(name, data, callbackId);
                }
            });
        }
    }

    /** Answers the page's callback; an empty id means the page passed none. */
    final class PageCallback implements CallBackFunction {

        private final String callbackId;

        PageCallback(String callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public void onCallBack(String data) {
            if (callbackId == null || callbackId.isEmpty()) {
                return;
            }
            evaluateJavascript("WebViewJavascriptBridge._reply(" + JSONObject.quote(callbackId) + ","
                    + JSONObject.quote(data == null ? "" : data) + ")", null);
        }
    }
}
