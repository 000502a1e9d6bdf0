/*
 * Request that adds nothing to BaseReq.
 */
package com.fenberix.yykb.bean.pay;

import com.fenberix.yykb.bean.BaseReq;

public class QueryCardCouponReq extends BaseReq {
}
