/*
 * A request with no fields of its own beyond those BaseReq provides.
 */
package com.fenberix.yykb.bean.order;

import com.fenberix.yykb.bean.BaseReq;

public class QueryTranAttainMoneyReq extends BaseReq {

}
