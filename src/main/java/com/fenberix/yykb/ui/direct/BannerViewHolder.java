/*
 * Builds and fills one banner page. The first a() creates an ImageView that fills its parent and
 * keeps it in image. The second loads the banner's picture into that view and wires the click.
 */
package com.fenberix.yykb.ui.direct;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.b.b;
import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.direct.DirectBanner;

class BannerViewHolder implements b<DirectBanner> {
    ImageView image;

    @Override
    public View a(Context context) {
        image = new ImageView(context);
        image.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        return image;
    }

    @Override
    public void a(Context context, int i, DirectBanner directBanner) {
        // This uses the field set by a(Context), so that method must have run first on this
        // holder.
        Picasso.with(context).load(directBanner.getImageUrl()).placeholder(R.mipmap.ic_banner_default)
                .error(R.mipmap.ic_banner_default).fit().into(image);
        image.setOnClickListener(new BannerClickListener(this, directBanner));
    }
}
