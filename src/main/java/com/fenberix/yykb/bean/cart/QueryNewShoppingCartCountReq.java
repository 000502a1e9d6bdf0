/*
 * Request with no fields of its own, carrying only BaseReq's user id and token.
 */
package com.fenberix.yykb.bean.cart;

import com.fenberix.yykb.bean.BaseReq;

public class QueryNewShoppingCartCountReq extends BaseReq {
}
