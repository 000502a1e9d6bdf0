/*
 * Adds nothing to BaseResp; only the result type differs.
 */
package com.fenberix.yykb.http.Response.score;

import com.fenberix.yykb.bean.BaseResp;

public class QueryUserScoreResp extends BaseResp {
}
