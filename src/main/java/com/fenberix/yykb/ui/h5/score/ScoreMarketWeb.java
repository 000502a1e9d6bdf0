/*
 * Web activity that loads the page URL passed in the "key_url" extra, with user id, OS type and
 * channel id added through H5UrlBuilder. It registers two bridge handlers so the page can call
 * onJumpRedPacketCalled and onJumpGoodsPageCalled to leave for native screens. onCreate reads the
 * extra before loadWebPage, because the builder starts from the url field. A help menu item opens
 * the score rule page in a separate web screen titled with the score_rule string.
 */
package com.fenberix.yykb.ui.h5.score;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.h5.AbsH5Activity;
import com.fenberix.yykb.ui.h5.H5UrlBuilder;
import com.fenberix.yykb.ui.h5.H5Urls;
import com.fenberix.yykb.ui.h5.JsBridgeHandler;
import com.fenberix.yykb.utils.ActivityLauncher;

/**
 * description:积分商城
 *
 */
public class ScoreMarketWeb extends AbsH5Activity {

    private String url;

    private void readUrlExtra() {
        Intent data = getIntent();
        url = data.getStringExtra("key_url");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readUrlExtra must run before loadWebPage; otherwise the builder is given a null url.
        readUrlExtra();
        loadWebPage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_score, menu);
        MenuItem item = menu.findItem(R.id.menu_help);
        // The help item is wired only when the menu resource contains it; its action view gets a
        // RuleClickListener bound to this activity.
        if (item != null) {
            MenuItemCompat.getActionView(item).setOnClickListener(new RuleClickListener(this));
        }
        return super.onCreateOptionsMenu(menu);
    }

    final void showScoreRule() {
        ActivityLauncher.startWeb(this, H5Urls.INTEGRAL_RULE_URL, getString(R.string.score_rule));
    }

    @Override
    protected void initWebView(BridgeWebView webView) {
        // Base setup runs first, then both handlers are registered under their getName() strings,
        // which are the names the page's JavaScript calls.
        super.initWebView(webView);
        JsBridgeHandler jumpToRedPacket = new JumpRedPacketHandler(this);
        JsBridgeHandler buyGoods = new JumpGoodsHandler(this);

        webView.registerHandler(jumpToRedPacket.getName(), jumpToRedPacket.getHandler());
        webView.registerHandler(buyGoods.getName(), buyGoods.getHandler());
    }

    private void loadWebPage() {
        String webUrl = new H5UrlBuilder(url)
                .withUserId(this)
                .withOsType()
                .withChannelId(this)
                .build();
        getWebView().loadUrl(webUrl);
    }
}
