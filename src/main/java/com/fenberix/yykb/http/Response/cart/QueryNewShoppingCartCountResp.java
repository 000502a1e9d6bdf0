/*
 * Carries the cart item count from a cart count query, next to the BaseResp fields. The label
 * written by toString matches the deprecated QueryShoppingCartCountResp.
 */
package com.fenberix.yykb.http.Response.cart;

import com.fenberix.yykb.bean.BaseResp;

public class QueryNewShoppingCartCountResp extends BaseResp {

    /**
     * Null-capable boxed count; check it before treating it as a number.
     */
    private Integer shoppingCount;

    public Integer getShoppingCount() {
        return shoppingCount;
    }

    public void setShoppingCount(Integer shoppingCount) {
        this.shoppingCount = shoppingCount;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QueryShoppingCartCountResp{");
        sb.append("shoppingCount=").append(shoppingCount);
        sb.append('}');
        return sb.toString();
    }
}
