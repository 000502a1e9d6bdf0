/*
 * Finishes the held ScoreActivity when tapped; ScoreActivity sets it as the toolbar's navigation
 * click handler.
 */
package com.fenberix.yykb.ui.score;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ScoreActivity activity;
    BackClickListener(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
