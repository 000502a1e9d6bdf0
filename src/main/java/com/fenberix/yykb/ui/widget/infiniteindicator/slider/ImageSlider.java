/*
 * Builds its page lazily. The first getView makes the ImageView, sets this object as its click
 * handler and has Picasso load the URL sized to the view, cropped around the center when the scale
 * type asks for it. Later calls return the same view.
 */
package com.fenberix.yykb.ui.widget.infiniteindicator.slider;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * A banner page showing one image from a URL; a click on it goes to the slider's listener.
 */
public class ImageSlider extends SliderView implements View.OnClickListener {

    private String imageUrl;
    private ImageView imageView;

    public ImageSlider(Context context) {
        super(context);
    }

    public ImageSlider setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    @Override
    public View getView() {
        // The view is made only once, so a URL or scale type set after the first getView is not
        // used.
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setOnClickListener(this);
            if (!TextUtils.isEmpty(imageUrl)) {
                RequestCreator request = Picasso.with(context).load(imageUrl).fit();
                if (scaleType == ImageScaleType2.CenterCrop) {
                    request.centerCrop();
                }
                request.into(imageView);
            }
        }
        return imageView;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onSliderClick(this);
        }
    }
}
