/*
 * Supplies the "direct" bridge handler name and an ArticleJsHandler that forwards accepted article
 * data to the stored listener.
 */
package com.fenberix.yykb.ui.h5.article;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.fenberix.yykb.ui.h5.JsBridgeHandler;

public class ArticleJsInterface implements JsBridgeHandler {
    ArticleShowListener activity;

    public ArticleJsInterface(ArticleShowListener activity) {
        this.activity = activity;
    }

    @Override
    public String getName() {
        return "direct";
    }

    @Override
    public BridgeHandler getHandler() {
        // Each call creates a new handler, and all of them share this object's listener.
        return new ArticleJsHandler(this);
    }
}
