package com.fenberix.yykb.ui.direct.images;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * A tap on the photo and a tap beside it both close the whole gallery. The fragment must still be attached, or getActivity()
 * gives nothing to finish.
 */
class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener, PhotoViewAttacher.OnViewTapListener {

    final ImageLoadTarget target;

    PhotoTapListener(ImageLoadTarget target) {
        this.target = target;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        target.fragment.getActivity().finish();
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        target.fragment.getActivity().finish();
    }
}
