/*
 * Turns a tap on a goods row's add-to-cart view in CategoryDetailActivity into a cart request plus
 * an animation. It reports a stats action and copies the tapped image into a new ball view. It
 * then records where the tap happened on screen and passes the ball and that position to
 * flyToCart.
 */
package com.fenberix.yykb.ui.category;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.utils.SampleSizeCalculator;

class AddToCartListener implements OnAddToCartListener {
    private final CategoryDetailActivity activity;

    AddToCartListener(CategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddToCart(View view) {
        ShelfGoodsInfo goodsInfo = (ShelfGoodsInfo) view.getTag();

        if (goodsInfo != null) {

            StatsReporter.getInstance().reportAction(String.valueOf(goodsInfo.getId()), "212");

            ImageView ball = new ImageView(activity.getContext());

            // Only an ImageView source has its drawable, scale type and layout params copied; any
            // other view yields an empty ball that still flies.
            if (view instanceof ImageView) {
                ball.setImageDrawable(((ImageView) view).getDrawable());
                ball.setScaleType(((ImageView) view).getScaleType());
                ball.setLayoutParams(view.getLayoutParams());
                ball.setBackgroundColor(Color.TRANSPARENT);
            }

            if (activity.startLocation == null) {
                activity.startLocation = new int[2];
            }

            view.getLocationOnScreen(activity.startLocation);

            // The quantity added is SampleSizeCalculator applied to the goods' total count, and
            // the cart request uses the stock goods id.
            activity.flyToCart(ball, activity.startLocation, goodsInfo.getStockGoodsId(), SampleSizeCalculator.getSampleSize(goodsInfo.getTotalCount()));
        }
    }
}
