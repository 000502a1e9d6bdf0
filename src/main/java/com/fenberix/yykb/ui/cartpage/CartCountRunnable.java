/*
 * Lets onCountChanged hand a new cart count to setCartCount on the UI thread through
 * runOnUiThread.
 */
package com.fenberix.yykb.ui.cartpage;

class CartCountRunnable implements Runnable {
    final GoodsFragment fragment;
    final int           position;

    CartCountRunnable(GoodsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        fragment.setCartCount(position);
    }
}
