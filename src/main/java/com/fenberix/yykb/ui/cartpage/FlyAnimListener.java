/*
 * Drives a view flying to the cart. The view is made visible when its animation starts. When the
 * animation ends, the view is hidden and removed from the fragment's animLayer, where flyToCart
 * added it. Cancellation does nothing.
 */
package com.fenberix.yykb.ui.cartpage;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

class FlyAnimListener implements ViewPropertyAnimatorListener {

    final GoodsFragment fragment;

    FlyAnimListener(GoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(View view) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(View from) {
        from.setVisibility(View.INVISIBLE);
        fragment.animLayer.removeView(from);
    }

    @Override
    public void onAnimationCancel(View view) {

    }
}
