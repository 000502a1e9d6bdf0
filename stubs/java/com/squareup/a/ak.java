package com.squareup.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Façade: the obfuscated name under which the app calls Picasso 2.5.2 ({@link Picasso}); every call
 * hands on to the served library. a(Context) is Picasso.with, a(String) load, a(ImageView) and
 * a(bi) cancelRequest.
 */
public class ak {
    private final Picasso picasso;

    private ak(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ak a(Context context) {
        return new ak(Picasso.with(context));
    }

    public LoadRequest a(String path) {
        return new LoadRequest(picasso.load(path));
    }

    public void a(ImageView imageView) {
        picasso.cancelRequest(imageView);
    }

    public void a(bi target) {
        picasso.cancelRequest(target);
    }
}
