/*
 * Shows the outcome of an add-to-cart attempt for a GoodsFragment. On success it shows the fixed
 * success string and passes position to setCartCount. On failure it shows the message it carries.
 */
package com.fenberix.yykb.ui.cartpage;

import com.fenberix.yykb.R;
import com.fenberix.yykb.utils.ToastUtils;

class AddCartRunnable implements Runnable {
    final GoodsFragment home;
    final boolean success;
    final int position;
    /**
     * Only read when success is false; a successful run ignores it.
     */
    final String message;

    AddCartRunnable(GoodsFragment home, boolean success, int position, String message) {
        this.home = home;
        this.success = success;
        this.position = position;
        this.message = message;
    }

    @Override
    public void run() {
        if (success) {
            ToastUtils.showToastResId(home.getContext(), R.string.yykb_add_cart_succ);
            home.setCartCount(position);
        } else {
            ToastUtils.showToast(home.getContext(), message);
        }
    }
}
