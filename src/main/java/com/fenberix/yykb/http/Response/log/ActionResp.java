/*
 * Adds nothing to BaseResp; only the result type differs.
 */
package com.fenberix.yykb.http.Response.log;

import com.fenberix.yykb.bean.BaseResp;

public class ActionResp extends BaseResp {
}
