/*
 * Click listener for the help action view in ScoreMarketWeb's menu; each click forwards to
 * showScoreRule, which opens the rule web page.
 */
package com.fenberix.yykb.ui.h5.score;

import android.view.View;

class RuleClickListener implements View.OnClickListener {

    final ScoreMarketWeb activity;

    RuleClickListener(ScoreMarketWeb activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showScoreRule();
    }
}
