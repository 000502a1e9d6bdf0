/*
 * Request that adds no fields of its own to BaseReq.
 */
package com.fenberix.yykb.bean.home;

import com.fenberix.yykb.bean.BaseReq;

public class HomeQueryRevealGoodsReq extends BaseReq {
}
