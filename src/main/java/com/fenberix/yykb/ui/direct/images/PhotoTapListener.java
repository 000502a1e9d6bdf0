package com.fenberix.yykb.ui.direct.images;

import a.a.a.a.j;

import android.view.View;

/**
 * Both callbacks close the whole gallery. The fragment must still be attached, or getActivity()
 * gives nothing to finish.
 */
class PhotoTapListener implements j {

    final ImageLoadTarget target;

    PhotoTapListener(ImageLoadTarget target) {
        this.target = target;
    }

    @Override
    public void a(View view, float x, float y) {
        target.fragment.getActivity().finish();
    }

    @Override
    public void a() {
        target.fragment.getActivity().finish();
    }
}
