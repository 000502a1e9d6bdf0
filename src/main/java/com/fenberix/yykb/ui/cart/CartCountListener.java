/*
 * Callback that receives the cart count after it changes.
 */
package com.fenberix.yykb.ui.cart;

/**
 * 购物车Count监听
 */
public interface CartCountListener {

    void onCountChanged(int count);

}
