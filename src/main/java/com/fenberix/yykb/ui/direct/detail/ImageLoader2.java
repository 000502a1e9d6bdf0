/*
 * Loads one URL into one ImageView. The activity implements it with Picasso, and the adapter calls
 * it for each image row.
 */
package com.fenberix.yykb.ui.direct.detail;

import android.widget.ImageView;

public interface ImageLoader2 {
    void loadImage(ImageView imageView, String url);
}
