/*
 * Response from BaseResp adding one read-only ids string.
 */
package com.fenberix.yykb.http.Response.cart;

import com.fenberix.yykb.bean.BaseResp;

public class DeleteShoppingCartResp extends BaseResp {
    private String ids;

    public String getIds() {
        return ids;
    }
}
