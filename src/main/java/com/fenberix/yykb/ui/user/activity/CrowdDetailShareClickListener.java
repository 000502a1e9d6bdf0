/*
 * Click handler that sends every click to CrowdDetailActivity.openImages and ignores which view
 * was clicked.
 */
package com.fenberix.yykb.ui.user.activity;

import android.view.View;

class CrowdDetailShareClickListener implements View.OnClickListener {
    final CrowdDetailActivity activity;

    CrowdDetailShareClickListener(CrowdDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openImages();
    }
}
