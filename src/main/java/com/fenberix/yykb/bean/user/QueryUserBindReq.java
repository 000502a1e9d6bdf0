/*
 * Adds nothing to BaseReq; the distinct type alone tells it apart.
 */
package com.fenberix.yykb.bean.user;

import com.fenberix.yykb.bean.BaseReq;

public class QueryUserBindReq extends BaseReq {
}
