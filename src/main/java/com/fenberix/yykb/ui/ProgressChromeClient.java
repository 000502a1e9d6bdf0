/*
 * Mirrors page load progress, 0 to 100, onto the web activity's progress bar and hides the bar at
 * 100; this client never makes it visible again.
 */
package com.fenberix.yykb.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
    final WebActivity activity;

    ProgressChromeClient(WebActivity p1) {
        super();
        this.activity = p1;
    }

    @Override
    public void onProgressChanged(WebView p1, int p2) {
        activity.progressBar.setProgress(p2);
        if (p2 == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
        super.onProgressChanged(p1, p2);
    }
}
