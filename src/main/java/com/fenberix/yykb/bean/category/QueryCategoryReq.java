/*
 * Request with no fields of its own, carrying only BaseReq's user id and token.
 */
package com.fenberix.yykb.bean.category;

import com.fenberix.yykb.bean.BaseReq;

public class QueryCategoryReq extends BaseReq {
}
