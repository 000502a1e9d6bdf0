package com.fenberix.yykb.bean.pay;

import com.fenberix.yykb.bean.BaseReq;

/**
 * Request with no fields beyond those of BaseReq.
 */
public class QueryPayGoodsResultReq extends BaseReq {
}
