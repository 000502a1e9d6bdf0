/*
 * Routes every link the payment page opens. Wallet app schemes go to an external app, everything
 * else loads in the same WebView, and a second spinner shows while each page loads.
 */
package com.github.dortelio.tpl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PayWebViewClient extends WebViewClient {

    final PayWebView activity;

    PayWebViewClient(PayWebView activity) {
        this.activity = activity;
    }

    /**
     * Returns true on both paths so the WebView never navigates on its own. Other links are loaded
     * explicitly with loadUrl.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 微信、支付宝需要通过第三方应用打开
        if (url.startsWith("weixin") || url.startsWith("alipay")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } else {
            view.loadUrl(url);
        }
        return true;
    }

    /**
     * 页面开始加载时显示加载进度，加载完成时隐藏
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Null when the layout lacks that view.
        if (activity.payProgressBar != null) {
            activity.payProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.payProgressBar != null) {
            activity.payProgressBar.setVisibility(View.GONE);
        }
    }

}
