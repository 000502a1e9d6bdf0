/*
 * Mirrors the WebView's load progress on the activity's top progress bar. The range is 0 to 100,
 * matching the bar's max, and the bar is hidden once loading reaches 100.
 */
package com.github.dortelio.tpl;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class PayChromeClient extends WebChromeClient {

    final PayWebView activity;

    PayChromeClient(PayWebView activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress); // 加载进度条
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
        super.onProgressChanged(view, newProgress);
    }

}
