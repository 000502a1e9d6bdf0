/*
 * Watches the fly-to-cart ball animation started in CategoryDetailActivity.flyToCart: the ball
 * becomes visible when the animation starts, and is hidden and removed from the activity's
 * animateLayer when it ends.
 */
package com.fenberix.yykb.ui.category;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

class CartAnimationListener implements ViewPropertyAnimatorListener {
    private final CategoryDetailActivity activity;

    CartAnimationListener(CategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(View view) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(View view) {
        view.setVisibility(View.INVISIBLE);
        activity.animateLayer.removeView(view);
    }

    @Override
    public void onAnimationCancel(View view) {
    
    }
}
