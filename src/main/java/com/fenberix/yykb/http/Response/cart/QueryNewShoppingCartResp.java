/*
 * Holds the list of CartGoods returned by a cart query, next to the BaseResp fields. The getter
 * returns the stored list itself, so changes made by callers alter this response.
 */
package com.fenberix.yykb.http.Response.cart;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.cart.CartGoods;

import java.util.List;

public class QueryNewShoppingCartResp extends BaseResp {

    private List<CartGoods> cartList;

    public List<CartGoods> getCartList() {
        return cartList;
    }

    public void setCartList(List<CartGoods> cartList) {
        this.cartList = cartList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QueryNewShoppingCartResp{");
        // A null cartList prints as "null"; otherwise each CartGoods element is printed through
        // its own toString.
        sb.append("cartList=").append(cartList);
        sb.append('}');
        return sb.toString();
    }
}
