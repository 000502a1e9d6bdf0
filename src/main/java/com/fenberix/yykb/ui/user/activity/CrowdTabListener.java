/*
 * Passes the selected tab index to CrowdActivity's list fragment as its crowd type; the id
 * argument is ignored.
 */
package com.fenberix.yykb.ui.user.activity;

import com.fenberix.yykb.ui.widget.TabSelectListener;

class CrowdTabListener implements TabSelectListener {
    final CrowdActivity activity;

    CrowdTabListener(CrowdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int index, int id) {
        activity.listFragment.setCrowdType(index);
    }

}
