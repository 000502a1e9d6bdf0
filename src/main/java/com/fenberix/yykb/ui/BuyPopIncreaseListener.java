/*
 * Steps the popup quantity up by one after reporting stats action 712, capped at the smaller of
 * availableCount and the goods' remaining count.
 */
package com.fenberix.yykb.ui;

import android.view.View;

import com.fenberix.yykb.stats.StatsReporter;

class BuyPopIncreaseListener implements View.OnClickListener {
    final BuyPopActivity activity;

    BuyPopIncreaseListener(BuyPopActivity p1) {
        super();
        this.activity = p1;
    }

    @Override
    public void onClick(View v) {
        int totalCount = this.activity.goodsInfo.getRemainCount();
        int limitCount = Math.min(this.activity.availableCount, totalCount);
        // If only the remaining count is exhausted while availableCount is positive, the cap
        // becomes 1, e.g. available 5 and remaining 0 give 1; a selection of 3 with cap 3 stays 3.
        if (limitCount <= 0 && this.activity.availableCount > 0) {
            limitCount = 1;
        }
        StatsReporter.getInstance().reportAction(String.valueOf(this.activity.goodsInfo.getId()),
                "712");
        this.activity.selectedNumber = ++this.activity.selectedNumber; // 先加一
        this.activity.selectedNumber = Math.min(limitCount, this.activity.selectedNumber);
        this.activity.setNumber(this.activity.selectedNumber + "");
    }
}
