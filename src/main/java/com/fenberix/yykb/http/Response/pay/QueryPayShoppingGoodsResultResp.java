/*
 * Adds nothing to BaseResp; only the result type differs.
 */
package com.fenberix.yykb.http.Response.pay;

import com.fenberix.yykb.bean.BaseResp;

public class QueryPayShoppingGoodsResultResp extends BaseResp {
}
