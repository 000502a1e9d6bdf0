/*
 * Starts the fly-to-cart animation when a goods item's child view is clicked. A new ImageView
 * copies the clicked image's drawable, scale type and layout params. The clicked view's screen
 * position is written into the fragment's shared location array. Both go to flyToCart along with
 * the stock goods id and a sample size computed from the item's total count.
 */
package com.fenberix.yykb.ui.cartpage;

import android.view.View;
import android.widget.ImageView;

import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.adapter.OnChildClickListener;
import com.fenberix.yykb.utils.SampleSizeCalculator;

class CartAnimationListener implements OnChildClickListener {
    final GoodsFragment home;

    CartAnimationListener(GoodsFragment home) {
        this.home = home;
    }

    @Override
    public void onChildClick(Object obj, View v) {
        // Items that are not goods are ignored, so they get no animation and no stats report.
        if (!(obj instanceof ShelfGoodsInfo)) {
            return;
        }

        ImageView image = new ImageView(home.getContext());

        // A view that is not an ImageView still animates, but as a blank copy.
        if (v instanceof ImageView) {
            image.setImageDrawable(((ImageView) v).getDrawable());
            image.setScaleType(((ImageView) v).getScaleType());
            image.setLayoutParams(v.getLayoutParams());
            image.setBackgroundColor(0);
        }
        v.getLocationOnScreen(home.location);
        // now we can anim
        home.flyToCart(image, home.location, ((ShelfGoodsInfo) obj).getStockGoodsId(),
                SampleSizeCalculator.getSampleSize(((ShelfGoodsInfo) obj).getTotalCount()));

        StatsReporter.getInstance().reportAction(String.valueOf(((ShelfGoodsInfo) obj).getId()), "708");
    }
}
