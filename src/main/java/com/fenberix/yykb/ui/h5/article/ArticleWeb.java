/*
 * Shows a goods page in the bridge web view. onCreate reads the url, goods id, goods name and type
 * extras, falls back to a fixed page URL when no url is given, and titles the screen with the
 * goods name. It then loads the URL with user id, goods id, OS type and type appended. initWebView
 * registers the article bridge handler, so the page can ask to open a goods screen through onShow.
 */
package com.fenberix.yykb.ui.h5.article;

import android.os.Bundle;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.fenberix.yykb.config.ServerSetting;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.ui.h5.AbsH5Activity;
import com.fenberix.yykb.ui.h5.H5UrlBuilder;
import com.fenberix.yykb.utils.ActivityLauncher;

public class ArticleWeb extends AbsH5Activity implements ArticleShowListener {

	private String url;
	private String goodsName;
	private Integer goodsId;
	private Integer type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		parseIntent();
		// Taken when the url extra is missing or empty.
		if(StringUtils.isEmpty(url)) {
			url = ServerSetting.apply("http://192.168.2.186/hybrid-views/views/view_shop_detail.html");
		}
		if (!StringUtils.isEmpty(goodsName)){
			setTitle(goodsName);
		}
		loadGoodsUrl();
	}

	private void parseIntent() {
		url = getIntent().getStringExtra("extra_url");
		goodsId = getIntent().getIntExtra("extra_goods_id", -1);
		goodsName = getIntent().getStringExtra("extra_goods_name");
		if (goodsId == -1) {
			finish();
		}
		type = getIntent().getIntExtra("extra_type", -1);
		if (type == -1) {
			finish();
		}
	}

	@Override
	protected void initWebView(BridgeWebView webView) {
		super.initWebView(webView);
		ArticleJsInterface jsInterface = new ArticleJsInterface(this);
		// This runs during super.onCreate, before parseIntent and the URL load, so the handler is
		// registered before any page loads.
		webView.registerHandler(jsInterface.getName(), jsInterface.getHandler());
	}

	@Override
	public void onShow(ArticleInfo articleInfo) {
		if (articleInfo != null) {
			ActivityLauncher.startGoodsByTypeShort(getContext(),articleInfo.getType(),articleInfo.getId(),articleInfo.getGoodsName());
		}
	}

	private void loadGoodsUrl() {
		String loadUrl = new H5UrlBuilder(url).withUserId(this)
				.withGoodsId(goodsId.intValue()).withOsType()
				.withType(type.intValue()).build();

		getWebView().loadUrl(loadUrl);
	}
}
