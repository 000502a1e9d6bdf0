/*
 * Adds nothing to BaseReq; the type alone marks the request.
 */
package com.fenberix.yykb.bean.user;

import com.fenberix.yykb.bean.BaseReq;

public class LogoutReq extends BaseReq {
}
