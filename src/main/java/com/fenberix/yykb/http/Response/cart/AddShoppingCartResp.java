/*
 * Carries the cart item count from an add-to-cart response, next to the BaseResp fields. It is
 * marked deprecated and has the same shape as AddNewShoppingCartResp.
 */
package com.fenberix.yykb.http.Response.cart;

import com.fenberix.yykb.bean.BaseResp;

/**
 * 添加到购物车
 */
@Deprecated
public class AddShoppingCartResp extends BaseResp {

    /**
     * Boxed, so a null count is possible and unboxing it without a check would throw.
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
        final StringBuilder sb = new StringBuilder("AddShoppingCartResp{");
        sb.append("shoppingCount=").append(shoppingCount);
        sb.append('}');
        return sb.toString();
    }
}
