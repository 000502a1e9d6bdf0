/*
 * Leaves URL handling to WebViewClient's default by returning super's answer, so the WebView loads
 * clicked links itself.
 */
package com.fenberix.yykb.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewClientImpl extends WebViewClient {
    final WebActivity activity;

    WebViewClientImpl(WebActivity p1) {
        super();
        this.activity = p1;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView p2, String p3) {
        return super.shouldOverrideUrlLoading(p2, p3);
    }
}
