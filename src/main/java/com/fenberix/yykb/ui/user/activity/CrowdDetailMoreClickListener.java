/*
 * Click handler that sends every click to CrowdDetailActivity.openProgress and ignores which view
 * was clicked.
 */
package com.fenberix.yykb.ui.user.activity;

import android.view.View;

class CrowdDetailMoreClickListener implements View.OnClickListener {
    final CrowdDetailActivity activity;

    CrowdDetailMoreClickListener(CrowdDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openProgress();
    }
}
