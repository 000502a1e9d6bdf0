/*
 * Handles the page's "direct" bridge call by parsing its JSON into ArticleInfo. It replies "0"
 * when parsing fails or the id is negative, and "1" otherwise, then passes accepted data to the
 * listener.
 */
package com.fenberix.yykb.ui.h5.article;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.fenberix.yykb.utils.AppConfig;

class ArticleJsHandler implements BridgeHandler {

    final ArticleJsInterface jsInterface;

    ArticleJsHandler(ArticleJsInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void handler(String data, CallBackFunction callback) {
        ArticleInfo articleInfo;
        try {
            articleInfo = AppConfig.gson.fromJson(data, ArticleInfo.class);
            // Gson returns null for null input, so the getId call then throws, and that case also
            // ends in the "0" reply.
            if (articleInfo.getId() < 0) {
                throw new RuntimeException("null id from h5");
            }
        } catch (Exception e) {
            callback.onCallBack("0");
            com.github.pridevik.Logger.error("IJsArticle", e.getMessage());
            return;
        }
        // The page gets its reply before navigation starts.
        callback.onCallBack("1");
        // 跳转商品
        if (jsInterface.activity != null) {
            jsInterface.activity.onShow(articleInfo);
        }
    }
}
