/*
 * Carries one add-to-cart result from CategoryDetailActivity.onResult onto the main thread.
 * Success shows the success toast and sets the cart badge to the given total; failure shows the
 * message that came with the result.
 */
package com.fenberix.yykb.ui.category;

import com.fenberix.yykb.R;
import com.fenberix.yykb.utils.ToastUtils;

class CartAddResultRunnable implements Runnable {
    private final CategoryDetailActivity activity;
    private final boolean success;
    private final int count;
    private final String message;

    CartAddResultRunnable(CategoryDetailActivity activity, boolean success, int count, String message) {
        this.activity = activity;
        this.success = success;
        this.count = count;
        this.message = message;
    }

    @Override
    public void run() {
        if (success) {
            ToastUtils.showToastResId(activity.getContext(), R.string.yykb_add_cart_succ);
            activity.updateCartBadge(count);
        } else {
            ToastUtils.showToast(activity.getContext(), message);
        }
    }
}
