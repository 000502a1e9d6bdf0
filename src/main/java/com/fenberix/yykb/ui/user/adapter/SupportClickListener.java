/*
 * Handles a support-button click: only while supporters are below the total does it report action
 * "310" with the group id and open the order screen through the adapter's openOrder.
 */
package com.fenberix.yykb.ui.user.adapter;

import android.view.View;

import com.fenberix.yykb.bean.crowd.CrowdGoodsGroup;
import com.fenberix.yykb.stats.StatsReporter;

class SupportClickListener implements View.OnClickListener {

    final CrowdGoodsAdapter owner;
    final CrowdGoodsGroup group;

    SupportClickListener(CrowdGoodsAdapter owner, CrowdGoodsGroup group) {
        this.owner = owner;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        if (group.getSupportCount() < group.getTotalCount()) {
            StatsReporter.getInstance().reportAction("310", String.valueOf(group.getId()));
            owner.openOrder(group);
        }
    }
}
