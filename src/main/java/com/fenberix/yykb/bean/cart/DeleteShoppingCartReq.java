/*
 * Adds one string of cart line ids to BaseReq's user id and token.
 */
package com.fenberix.yykb.bean.cart;

import com.fenberix.yykb.bean.BaseReq;

public class DeleteShoppingCartReq extends BaseReq {
    private String ids;

    public void setIds(String ids) {
        this.ids = ids;
    }
}
