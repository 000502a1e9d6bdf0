/*
 * The clicked view is ignored and nothing guards repeated taps, so each tap calls prefetchData
 * again.
 */
package com.fenberix.yykb.ui;

import android.view.View;

/**
 * Every click goes to prefetchData.
 */
class GuideNextListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideNextListener(GuideActivity p1) {
        super();
        this.activity = p1;
    }

    @Override
    public void onClick(View v) {
        this.activity.prefetchData();
    }
}
