/*
 * Receives home list results. resp is null after a request error.
 */
package com.fenberix.yykb.ui.direct;

import com.fenberix.yykb.http.Response.direct.QueryHomeDirectResp;

public interface HomeCallback {
    void onHomeResult(boolean success, QueryHomeDirectResp resp);
}
