/*
 * A request type that adds no fields of its own to BaseReq.
 */
package com.fenberix.yykb.bean.goods;

import com.fenberix.yykb.bean.BaseReq;

public class QueryHotGoodsReq extends BaseReq {
}
