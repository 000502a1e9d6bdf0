/*
 * Shows a web page in a toolbar screen. The url and an optional title come from the intent's url
 * and title extras. The page loads with JavaScript on and fitted to the screen width, but only
 * when a network is available.
 */
package com.fenberix.yykb.ui;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.fenberix.yykb.R;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

public class WebActivity extends ToolbarActivity {

    private WebView webView;
    private String url;

    ProgressBar progressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the superclass has set up the toolbar, so an intent title reaches the toolbar
        // text view, and the url is read before the page load needs it.
        this.readIntentExtras();
        this.initViews();

        if (NetworkUtils.isNetworkAvailable(getContext())) {
            // Initial scale 1 together with wide viewport and overview mode lets the page zoom out
            // so its width fits the screen.
            webView.setInitialScale(1);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setDefaultTextEncodingName("utf-8");
            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            settings.setSupportZoom(true);
            webView.setScrollbarFadingEnabled(true);

            webView.setWebChromeClient(new ProgressChromeClient(this));
            webView.setWebViewClient(new WebViewClientImpl(this));
            webView.loadUrl(url);

        } else {
            // Without a network only a toast is shown, and the page is not loaded later.
            ToastUtils.showToast(getContext(), R.string.network_error);
        }
    }

    private void initViews() {
        webView = (WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.pb);
        // 100 matches the 0 to 100 progress range that WebChromeClient reports.
        progressBar.setMax(100);
    }

    private void readIntentExtras() {
        if (getIntent() == null)
            return;
        this.url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // An empty or missing title keeps the activity's default title.
        if (!StringUtils.isEmpty(title)) {
            this.setTitle(title);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_layout;
    }

}
