package com.squareup.a;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

/**
 * Façade over Picasso 2.5.2's {@link RequestCreator}, the request that ak.a(String) returns:
 * a(int) placeholder, b(int) error, a() fit, c() centerCrop, a(Transformation) transform,
 * a(Bitmap.Config) config, a(ImageView) and a(bi) into.
 */
public class LoadRequest {
    private final RequestCreator creator;

    LoadRequest(RequestCreator creator) {
        this.creator = creator;
    }

    public LoadRequest a(int placeholderResId) {
        creator.placeholder(placeholderResId);
        return this;
    }

    public LoadRequest b(int errorResId) {
        creator.error(errorResId);
        return this;
    }

    public LoadRequest a() {
        creator.fit();
        return this;
    }

    public LoadRequest c() {
        creator.centerCrop();
        return this;
    }

    public LoadRequest a(Transformation transformation) {
        creator.transform(transformation);
        return this;
    }

    public LoadRequest a(Bitmap.Config config) {
        creator.config(config);
        return this;
    }

    public void a(ImageView target) {
        creator.into(target);
    }

    public void a(bi target) {
        creator.into(target);
    }
}
