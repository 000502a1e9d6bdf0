/*
 * Map step of the cart load chain: it turns the loaded cart goods into adapter items through
 * CartItemCache, passing the fragment's current edit mode.
 */
package com.fenberix.yykb.ui.cartpage;

import com.fenberix.yykb.bean.cart.CartGoods;
import com.fenberix.yykb.http.Response.cart.QueryNewShoppingCartResp;
import com.fenberix.yykb.ui.cart.CartGoodsItem;
import com.fenberix.yykb.ui.cart.CartItemCache;

import java.util.List;

import rx.functions.Func1;

class CartFilterFunc implements Func1 {
    final CartFragment2 outer;
    final QueryNewShoppingCartResp resp;
    CartFilterFunc(CartFragment2 outer, QueryNewShoppingCartResp resp) {
        this.outer = outer;
        this.resp = resp;
    }
    @Override
    public Object call(Object o) {
        return this.filterCartList((List<CartGoods>)o);
    }
    /**
     * The incoming list is not read; items are built from the response's cart list, which is the
     * same list CartLoadOnSubscribe emits.
     */
    public List<CartGoodsItem> filterCartList(List<CartGoods> cartList1) {
        return CartItemCache.obtainItems(resp.getCartList(), outer.editMode);
    }
}
