package a.a.a.a;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Part of the PhotoView façade: hands PhotoView 1.2.4's photo and view taps on to a j.
 */
class PhotoTapAdapter implements PhotoViewAttacher.OnPhotoTapListener, PhotoViewAttacher.OnViewTapListener {
    final j listener;

    PhotoTapAdapter(j listener) {
        this.listener = listener;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        listener.a(view, x, y);
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        listener.a();
    }
}
