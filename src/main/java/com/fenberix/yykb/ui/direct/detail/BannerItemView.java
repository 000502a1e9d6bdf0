/*
 * Provides the view for each banner slide. The first method builds a full-size ImageView and keeps
 * it in the field; the second loads that slide's URL into the kept view with Picasso.
 */
package com.fenberix.yykb.ui.direct.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;

class BannerItemView implements com.bigkoo.convenientbanner.b.b<String> {
    private ImageView imageView;

    @Override
    public View a(Context context) {
        // The view is kept in the field because the loading method takes no view parameter and
        // always draws into the last one built here.
        imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        return imageView;
    }

    @Override
    public void a(Context context, int position, String data) {
        // The placeholder and the error image are the same drawable, so a failed load looks like
        // one still in progress; fit() resizes the image to the view's bounds.
        Picasso.with(context).load(data)
                .placeholder(R.mipmap.goods_default_bg)
                .error(R.mipmap.goods_default_bg)
                .fit().into(imageView);
    }
}
