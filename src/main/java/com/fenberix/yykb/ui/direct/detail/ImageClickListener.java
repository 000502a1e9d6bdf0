/*
 * Banner click handler that opens the image gallery at the tapped slide, using the image list it
 * was built with.
 */
package com.fenberix.yykb.ui.direct.detail;

import android.app.Activity;
import android.content.Context;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.direct.images.ImageGalleryActivity;

import java.util.List;

class ImageClickListener implements com.bigkoo.convenientbanner.c.b {
    List<String> imageUrls;
    Context context;

    ImageClickListener(Context context, List<String> imageUrls) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @Override
    public void a(int position) {
        ImageGalleryActivity.start(context, imageUrls, position);
        // The slide-in animation can only be applied to an Activity; 0 means no exit animation for
        // the detail page.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.image_show, 0);
        }
    }
}
