/*
 * Receives the Picasso load for one ImageFragment and writes into that fragment's imageView and
 * photoView fields. Before loading, it shows the default image, and a click on it closes the
 * gallery. After loading, it sets the bitmap and attaches zoom handling, and a tap on or beside
 * the photo also closes the gallery.
 */
package com.fenberix.yykb.ui.direct.images;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.fenberix.yykb.R;

import uk.co.senab.photoview.PhotoViewAttacher;

class ImageLoadTarget implements Target {

    final ImageFragment fragment;

    ImageLoadTarget(ImageFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // A new attacher is made on every successful load and replaces any earlier one in photoView.
        fragment.photoView=new PhotoViewAttacher(fragment.imageView);
        fragment.imageView.setImageBitmap(bitmap);
        fragment.photoView.setOnPhotoTapListener(new PhotoTapListener(this));
        fragment.photoView.setOnViewTapListener(new PhotoTapListener(this));
        // update() makes the attacher recompute its matrix for the bitmap that was just set.
        fragment.photoView.update();
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        fragment.imageView.setImageResource(R.mipmap.goods_default_bg);
        // Until the bitmap arrives, the plain click listener is the only way to close the gallery
        // from this page.
        fragment.imageView.setOnClickListener(new CloseClickListener(this));
    }
}
