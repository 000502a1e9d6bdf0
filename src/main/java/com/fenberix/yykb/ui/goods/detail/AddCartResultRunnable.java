/*
 * Carries the result of an add-to-cart attempt so it can be run later against the owning goods
 * detail fragment. When run it shows a toast, and on success it also refreshes the cart badge for
 * the goods.
 */
package com.fenberix.yykb.ui.goods.detail;

import com.fenberix.yykb.R;
import com.fenberix.yykb.utils.ToastUtils;

class AddCartResultRunnable implements Runnable {
    final GoodsDetailFragment3 owner;
    final boolean success;
    final int goodsId;
    final String message;

    AddCartResultRunnable(GoodsDetailFragment3 owner, boolean success, int goodsId, String message) {
        this.owner = owner;
        this.success = success;
        this.goodsId = goodsId;
        this.message = message;
    }

    @Override
    public void run() {
        // On failure only the supplied message is shown, and the badge is left as it was.
        if (success) {
            ToastUtils.showToast(owner.getContext(), Integer.valueOf(R.string.yykb_add_cart_succ));
            owner.setCartBadge(goodsId);
        } else {
            ToastUtils.showToast(owner.getContext(), message);
        }
    }

}
