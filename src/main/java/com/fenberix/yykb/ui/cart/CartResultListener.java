/*
 * Count listener that also receives an add-to-cart outcome, its message and the count.
 */
package com.fenberix.yykb.ui.cart;

/**
 * 购物车操作结果监听
 */

public interface CartResultListener extends CartCountListener {

    void onResult(boolean success, String text, int count);

}
