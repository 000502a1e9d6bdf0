/*
 * Receives goods detail results from DirectPresenter. resp is null after a request error.
 */
package com.fenberix.yykb.ui.direct;

import com.fenberix.yykb.http.Response.direct.QueryDirectGoodsDetailResp;

public interface DetailCallback {
    void onDetailResult(boolean success, QueryDirectGoodsDetailResp resp);
}
