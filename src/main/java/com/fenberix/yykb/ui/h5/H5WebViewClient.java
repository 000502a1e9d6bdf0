/*
 * Bridge web view client that keeps its superclass's JS bridge handling. It also logs load errors
 * and shows a short toast for them, and reveals the activity's web view when a page finishes
 * loading.
 */
package com.fenberix.yykb.ui.h5;

import android.webkit.WebView;
import android.widget.Toast;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.fenberix.yykb.R;

/* package */ class H5WebViewClient extends BridgeWebViewClient {

    final AbsH5Activity activity;

    public H5WebViewClient(AbsH5Activity activity, BridgeWebView webView) {
        super(webView);
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        com.github.pridevik.Logger.debug(getClass().getSimpleName(), description);
        Toast.makeText(activity, R.string.err_in_web, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Together with the chrome client's 100% progress check, showWebView may run more than
        // once per load. Each repeat call only sets the same visibilities again.
        activity.showWebView();
    }
}
