/*
 * Handles a click on a button of the first-login hint dialog: it reports the click, then runs the
 * dialog's action callback when one is set.
 */
package com.fenberix.yykb.ui.user;

import android.view.View;

import com.fenberix.yykb.stats.StatsReporter;

class DialogButtonClickListener implements View.OnClickListener {
    private final FirstLoginHintDialog owner;

    DialogButtonClickListener(FirstLoginHintDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 上报点击事件
        StatsReporter.getInstance().reportAction(null, "3");
        if (owner.listener != null) {
            owner.listener.onAction();
        }
    }
}
