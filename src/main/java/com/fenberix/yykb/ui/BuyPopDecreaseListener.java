/*
 * Steps the popup quantity down by one after reporting stats action 712, with a floor of min(1,
 * availableCount): normally 1, or availableCount when that is 0 or less. E.g. 1 becomes 0 and is
 * raised back to 1.
 */
package com.fenberix.yykb.ui;

import android.view.View;

import com.fenberix.yykb.stats.StatsReporter;

class BuyPopDecreaseListener implements View.OnClickListener {
    final BuyPopActivity activity;

    BuyPopDecreaseListener(BuyPopActivity p1) {
        super();
        this.activity = p1;
    }

    @Override
    public void onClick(View v) {
        StatsReporter.getInstance().reportAction(String.valueOf(this.activity.goodsInfo.getId()),
                "712");
        int limit = Math.min(1, this.activity.availableCount);
        this.activity.selectedNumber = --this.activity.selectedNumber; // 先减一
        this.activity.selectedNumber = Math.max(limit, this.activity.selectedNumber);
        this.activity.setNumber(this.activity.selectedNumber + "");
    }
}
