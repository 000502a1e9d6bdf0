/*
 * Receives goods property results. resp is null after a request error.
 */
package com.fenberix.yykb.ui.direct;

import com.fenberix.yykb.http.Response.direct.QueryDirectGoodsPropertyResp;

public interface PropertyCallback {
    void onPropertyResult(boolean success, QueryDirectGoodsPropertyResp resp);
}
