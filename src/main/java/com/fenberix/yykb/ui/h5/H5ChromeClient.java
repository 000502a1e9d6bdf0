/*
 * Reveals the hosting activity's web view once page load progress reaches 100.
 */
package com.fenberix.yykb.ui.h5;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/* package */ class H5ChromeClient extends WebChromeClient {

    final AbsH5Activity activity;

    H5ChromeClient(AbsH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Intermediate progress values leave the placeholder showing.
        if (newProgress == 100) {
            activity.showWebView();
        }
    }
}
