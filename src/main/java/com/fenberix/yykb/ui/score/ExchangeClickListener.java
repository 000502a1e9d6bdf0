/*
 * Opens the score market through ActivityLauncher.startScoreMarketDefault with the held activity's
 * context; ScoreActivity attaches it to the btn_use button.
 */
package com.fenberix.yykb.ui.score;

import android.view.View;

import com.fenberix.yykb.utils.ActivityLauncher;

class ExchangeClickListener implements View.OnClickListener {
    final ScoreActivity activity;

    ExchangeClickListener(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.startScoreMarketDefault(activity.getContext());
    }
}
