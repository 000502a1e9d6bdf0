/*
 * Holds every item added to the cart as returned by a cart query. It is marked deprecated, and its
 * elements are typed only as Object, so callers must cast each one.
 */
package com.fenberix.yykb.http.Response.cart;

import com.fenberix.yykb.bean.BaseResp;

import java.util.List;

/**
 * 查询购物车中全部添加的商品
 */
@Deprecated
public class QueryShoppingCartResp extends BaseResp {

    /**
     * Element type is Object, so nothing here checks what the entries are.
     */
    private List<Object> cartList;

    public List<Object> getCartList() {
        return cartList;
    }

    public void setCartList(List<Object> cartList) {
        this.cartList = cartList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QueryShoppingCartResp{");
        sb.append("cartList=").append(cartList);
        sb.append('}');
        return sb.toString();
    }
}
