/*
 * Opens the score rule page by calling showScoreRule on the held activity; it is attached to the
 * help menu item's action view.
 */
package com.fenberix.yykb.ui.score;

import android.view.View;

class RuleClickListener implements View.OnClickListener {
    final ScoreActivity activity;

    RuleClickListener(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showScoreRule();
    }
}
