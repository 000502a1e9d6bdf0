/*
 * Holds the cart item count returned by an add-to-cart response, on top of the BaseResp fields.
 * The field is filled through the setter, and toString prints it as one bracketed field.
 */
package com.fenberix.yykb.http.Response.cart;

import com.fenberix.yykb.bean.BaseResp;

public class AddNewShoppingCartResp extends BaseResp {

    /**
     * Boxed Integer, so it can be null; callers must check before unboxing.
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
