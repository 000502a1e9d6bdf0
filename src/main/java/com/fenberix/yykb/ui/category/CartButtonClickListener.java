/*
 * Handles a tap on the cart badge in CategoryDetailActivity's menu by opening the main tab screen
 * at index 2, then calling YykbApplication.finishStackActivities.
 */
package com.fenberix.yykb.ui.category;

import android.view.View;

import com.fenberix.yykb.YykbApplication;
import com.fenberix.yykb.utils.ActivityLauncher;

class CartButtonClickListener implements View.OnClickListener {
    private final CategoryDetailActivity activity;

    CartButtonClickListener(CategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.startMainTabAtIndex(activity.getContext(), 2);
        YykbApplication.finishStackActivities();
    }
}
