/*
 * Activity that shows the payment page in a WebView and, on back or Up, asks whether the user
 * finished paying. onCreate inflates the layout and reads the URL and title that PayManager.pay
 * put into the intent. It then wires the WebView to PayChromeClient and PayWebViewClient and loads
 * the URL. The two progress bars are package-visible so those clients can show and hide them.
 */
package com.github.dortelio.tpl;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class PayWebView extends AppCompatActivity {

    private String url;
    private WebView webView;
    ProgressBar progressBar;
    ProgressBar payProgressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setupWebView, whose findViewById calls look up views in this layout.
        setContentView(LayoutRes.tpl_web_view);

        loadExtras();
        setupWebView();
        webView.loadUrl(url);
    }

    /**
     * 加载页面传过来的参数
     */
    private void loadExtras() {
        if (getIntent() != null) {
            url = getIntent().getStringExtra("extra_url");

            String title = getIntent().getStringExtra("extra_title");
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
        }

        if (TextUtils.isEmpty(url)) {
            finish();
        }
    }

    /**
     * 初始化webview及其参数设置
     */
    private void setupWebView() {
        setupToolbar();

        webView = (WebView) findViewById(ViewIds.webview);
        progressBar = (ProgressBar) findViewById(ViewIds.pb);
        // Matches the 0 to 100 range WebChromeClient reports, so progress maps one to one onto the
        // bar.
        progressBar.setMax(100);
        payProgressBar = (ProgressBar) findViewById(ViewIds.load_pay_pb);

        // Enables JavaScript; wide viewport plus overview mode scale the page to fit the screen
        // width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setSupportZoom(true);
        webView.setScrollbarFadingEnabled(true);

        webView.setWebChromeClient(new PayChromeClient(this));
        webView.setWebViewClient(new PayWebViewClient(this));
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.tool_bar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * 点击返回弹出对话框，选择已支付则查询订单
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow goes through the same confirmation dialog as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Never calls super, so back does not close the page directly. The dialog's buttons close it
     * through the listeners, after either polling the order or reporting failure.
     */
    @Override
    public void onBackPressed() {
        AlertDialog dialog = new AlertDialog.Builder(this)
            .setMessage(StringRes2.complete_pay_tip)
            .setPositiveButton(StringRes2.finish_pay, new ConfirmPayListener(this))
            .setNegativeButton(StringRes2.not_pay, new CancelPayListener(this)).create();
        dialog.show();
    }
}
