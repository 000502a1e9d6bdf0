/*
 * Source of the cart load chain, subscribed on the io scheduler: it copies the response's cart
 * list into the fragment's cartItems and emits that list once before completing.
 */
package com.fenberix.yykb.ui.cartpage;

import com.fenberix.yykb.bean.cart.CartGoods;
import com.fenberix.yykb.http.Response.cart.QueryNewShoppingCartResp;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class CartLoadOnSubscribe implements Observable.OnSubscribe {
    final CartFragment2 outer;
    final QueryNewShoppingCartResp resp;
    CartLoadOnSubscribe(CartFragment2 outer, QueryNewShoppingCartResp resp) {
        this.outer = outer;
        this.resp = resp;
    }
    @Override
    public void call(Object subscriber) {
        this.emitCartItems((Subscriber< ? super List<CartGoods>>) subscriber);
    }
    public void emitCartItems(Subscriber< ? super List<CartGoods>> subscriber) {
        // cartItems is created on first use and is cleared and refilled on each call, so it holds
        // only the latest response.
        if (null == outer.cartItems) {
            outer.cartItems = new ArrayList<>();
        }
        outer.cartItems.clear();
        outer.cartItems.addAll(resp.getCartList());
        subscriber.onNext(resp.getCartList());
        subscriber.onCompleted();
    }
}
