package com.squareup.a;

import android.graphics.Bitmap;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Façade: the obfuscated name of Picasso 2.5.2's {@link Target}. a(Bitmap, aq) is onBitmapLoaded;
 * onBitmapFailed and onPrepareLoad keep their names.
 */
public interface bi extends Target {
    void a(Bitmap bitmap, aq from);

    @Override
    default void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        a(bitmap, aq.valueOf(from.name()));
    }
}
