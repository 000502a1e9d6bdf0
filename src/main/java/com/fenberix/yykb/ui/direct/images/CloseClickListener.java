/*
 * Finishes the activity hosting the target's fragment when the view is clicked, so the fragment
 * must be attached.
 */
package com.fenberix.yykb.ui.direct.images;

import android.view.View;

class CloseClickListener implements View.OnClickListener{

    final ImageLoadTarget target;

    CloseClickListener(ImageLoadTarget target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.fragment.getActivity().finish();
    }
}
