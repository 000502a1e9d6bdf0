/*
 * Stand-in for the JsBridge library (com.github.lzyzsd:jsbridge, served only from jitpack): puts the
 * page side of the bridge, window.WebViewJavascriptBridge, into every page that finishes loading.
 */
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    /**
     * callHandler(name, data, callback) sends to BridgeWebView's native interface; the answer comes
     * back through _reply with the id under which the callback waits. Objects are sent as JSON.
     */
    static final String PAGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var n=0,waiting={};window.WebViewJavascriptBridge={init:function(){},"
            + "callHandler:function(name,data,callback){var id='';"
            + "if(callback){id='cb'+(++n);waiting[id]=callback;}"
            + BridgeWebView.NATIVE_NAME + ".send(name,data==null?'':(typeof data=='string'?data:JSON.stringify(data)),id);},"
            + "_reply:function(id,data){var callback=waiting[id];delete waiting[id];if(callback)callback(data);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.evaluateJavascript(PAGE_SCRIPT, null);
    }
}
