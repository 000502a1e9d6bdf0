/*
 * Carries the number of goods in the cart from a count query, next to the BaseResp fields. It is
 * marked deprecated and matches QueryNewShoppingCartCountResp field for field.
 */
package com.fenberix.yykb.http.Response.cart;

import com.fenberix.yykb.bean.BaseResp;

/**
 * 查询购物车商品数量
 */
@Deprecated
public class QueryShoppingCartCountResp extends BaseResp {

    /**
     * Boxed, so the value may be null rather than zero.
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
