/*
 * Base screen that hosts a JS bridge web view behind a placeholder view. onCreate finds both
 * views, lets subclasses configure the web view through initWebView, and puts the placeholder in
 * state 1. The web and chrome clients later call showWebView, which hides the placeholder and
 * shows the web view. Back presses step through web history before leaving the screen, and the web
 * view is destroyed along with the activity.
 */
package com.fenberix.yykb.ui.h5;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.github.weldalio.lrv.EmptyView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.ToolbarActivity;

public abstract class AbsH5Activity extends ToolbarActivity {

    private BridgeWebView webView;
    private EmptyView emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_base;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = (BridgeWebView) findViewById(R.id.webView);
        emptyView = (EmptyView) findViewById(R.id.emptyView);

        // For a subclass this runs inside its super.onCreate call, so an overriding initWebView
        // runs before the rest of the subclass onCreate. Overrides should call super so the
        // clients that call showWebView stay attached.
        initWebView(webView);
        emptyView.setState(1);
        toolbar.setNavigationIcon(R.drawable.ic_back);

    }

    protected BridgeWebView getWebView() {
        return webView;
    }

    protected void initWebView(BridgeWebView webView) {
        webView.setWebViewClient(new H5WebViewClient(this, this.webView));
        webView.setWebChromeClient(new H5ChromeClient(this));
    }

    protected void showWebView() {
        emptyView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    protected Drawable getToolbarBackground() {
        return new ColorDrawable(getResources().getColor(R.color.base_red_bg));
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.base_red_bg);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }
}
