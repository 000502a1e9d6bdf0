package com.fenberix.yykb.ui.user;

import android.view.View;

import com.fenberix.yykb.stats.StatsReporter;

/**
 * Click listener for "I see" button
 */
class FirstLoginSeeClickListener implements View.OnClickListener {

    final FirstLoginHintDialog dialog;

    FirstLoginSeeClickListener(FirstLoginHintDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Reports the stats event, then dismisses. Dismissing runs onStop, which removes any pending
     * tick.
     */
    @Override
    public void onClick(View v) {
        StatsReporter.getInstance().reportAction(null, "2");
        dialog.dismiss();
    }
}
