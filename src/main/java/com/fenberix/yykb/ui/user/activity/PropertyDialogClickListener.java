/*
 * Click handler for the attribute row; it opens the property dialog, loading the labels first if
 * none are cached.
 */
package com.fenberix.yykb.ui.user.activity;

import android.view.View;

class PropertyDialogClickListener implements View.OnClickListener {
    final CrowdOrderActivity activity;

    PropertyDialogClickListener(CrowdOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPropertyDialog();
    }
}
