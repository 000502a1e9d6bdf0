/*
 * Adds nothing to BaseResp; only the result type differs.
 */
package com.fenberix.yykb.http.Response.goods;

import com.fenberix.yykb.bean.BaseResp;

public class ReceiveMaterialGoodsResp extends BaseResp {
}
