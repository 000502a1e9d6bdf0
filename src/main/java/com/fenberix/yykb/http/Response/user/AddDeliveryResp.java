/*
 * Adds nothing to BaseResp; only the result type differs.
 */
package com.fenberix.yykb.http.Response.user;

import com.fenberix.yykb.bean.BaseResp;

public class AddDeliveryResp extends BaseResp {
}
