/*
 * Adds nothing to BaseResp; only the result type differs.
 */
package com.fenberix.yykb.http.Response.order;

import com.fenberix.yykb.bean.BaseResp;

public class ConfirmReceiptResp extends BaseResp {
}
