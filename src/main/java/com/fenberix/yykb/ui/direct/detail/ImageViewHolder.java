package com.fenberix.yykb.ui.direct.detail;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Holder for one detail image row, whose item view is a plain ImageView.
 */
public class ImageViewHolder extends DetailViewHolder {
    private ImageView imageView;

    public ImageViewHolder(Context context) {
        super(new ImageView(context));
        imageView = (ImageView) itemView;
        // Full width with wrap-content height, together with adjustViewBounds, lets each image's
        // height follow its aspect ratio.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setAdjustViewBounds(true);
    }

    public ImageView getImageView() {
        return imageView;
    }
}
