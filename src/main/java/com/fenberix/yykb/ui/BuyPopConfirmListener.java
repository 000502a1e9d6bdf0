/*
 * Handles the confirm click on the purchase popup: it checks the network, reads and clamps the
 * typed quantity, reports a stats action, and returns the goods, count and type to the caller as
 * an OK result on the activity's own launching intent before closing. The count is held between 1
 * and the smaller of the goods' remaining count and availableCount. It is written back into the
 * field, so the user sees the value actually sent. Invalid counts keep the popup open.
 */
package com.fenberix.yykb.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenberix.yykb.R;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.utils.KeyboardUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

class BuyPopConfirmListener implements View.OnClickListener {
    final BuyPopActivity activity;

    BuyPopConfirmListener(BuyPopActivity p1) {
        super();
        this.activity = p1;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(this.activity.getContext(), this.activity.numberEt);
        // With no network the error toast is shown and the popup closes; the quantity is never
        // read.
        boolean netOn = NetworkUtils.isNetworkAvailable(this.activity.getContext());
        if (!netOn) {
            ToastUtils.showToastResId(this.activity.getContext(), R.string.network_error);
            this.activity.closeWithAnimation();
            return;
        }
        String numberText = this.activity.numberEt.getText().toString().trim();
        // Blank input counts as 1; other text is parsed as is, so text that is not a plain integer
        // or exceeds int range makes parseInt throw.
        this.activity.selectedNumber = StringUtils.isEmpty(numberText) ? 1 : Integer
                .parseInt(numberText);
        // Zero or negative: reset to 1 in both the field and selectedNumber, then return with the
        // popup still open so the user confirms again.
        if (this.activity.selectedNumber <= 0) {
            this.activity.selectedNumber = 1;
            ToastUtils.showToastResId(this.activity.getContext(), R.string.yykb_buy_cnt_zero_tip);
            this.activity.setNumber("1");
            return;
        } else {
            final int totalCount = this.activity.goodsInfo.getRemainCount();
            final int availableCount = this.activity.availableCount;
            // The ceiling is the smaller limit, e.g. availableCount 5 and remaining 3 give 3, so a
            // typed 8 becomes 3 below.
            int limitCount = Math.min(availableCount, totalCount);
            // When either limit is zero or less the popup stays open with a toast and no result is
            // set.
            if (limitCount <= 0) { // 商品剩余可购买数量为0
                ToastUtils.showToastResId(this.activity.getContext(), R.string.yykb_detail_limit_error);
                return;
            }
            this.activity.selectedNumber = Math.min(limitCount, this.activity.selectedNumber);
            this.activity.setNumber(this.activity.selectedNumber + "");
        }
        // Type 1 pays from the balance: a stats action is reported for entry sources 2 and 1, none
        // for others, and the result also carries pay_money.
        if (this.activity.purchaseType == 1) {
            if (this.activity.enterSource == 2) {
                StatsReporter.getInstance().reportAction(String.valueOf(this.activity.goodsInfo.getId()),
                        "21");
            } else if (this.activity.enterSource == 1) {
                StatsReporter.getInstance().reportAction(String.valueOf(this.activity.goodsInfo.getId()),
                        "713");
            }
            // Integer division: a balance of 250 gives maxCount 2; since selectedNumber is at
            // least 1 here, the check passes whenever balance is 100 or more.
            int maxCount = this.activity.balance / 100;
            boolean enouth = Math.min(this.activity.selectedNumber, maxCount) > 0 ? true : false;
            if (enouth) {
                Intent data = this.activity.getIntent();
                data.putExtra("data", this.activity.goodsInfo);
                data.putExtra("buy_cnt", this.activity.selectedNumber);
                // pay_money is 100 per unit, e.g. 3 units give 300.
                data.putExtra("pay_money", this.activity.selectedNumber * 100);
                data.putExtra("type", this.activity.purchaseType);
                this.activity.setResult(Activity.RESULT_OK, data);
                this.activity.closeWithAnimation();
                return;
            } else { // 余额不足时
                // Same result extras as the branch above; only the stats codes differ, and
                // finish() follows the close call.
                if (this.activity.enterSource == 2) {
                    StatsReporter.getInstance().reportAction("2", "22");
                } else if (this.activity.enterSource == 3) {
                    StatsReporter.getInstance().reportAction("2", "214");
                } else {
                    StatsReporter.getInstance().reportAction("2", "714");
                }
                Intent data = this.activity.getIntent();
                data.putExtra("data", this.activity.goodsInfo);
                data.putExtra("buy_cnt", this.activity.selectedNumber);
                data.putExtra("pay_money", this.activity.selectedNumber * 100);
                data.putExtra("type", this.activity.purchaseType);
                this.activity.setResult(Activity.RESULT_OK, data);
                this.activity.closeWithAnimation();
                this.activity.finish();
            }
        } else {
            // Any other purchase type: no stats and no pay_money extra, only goods, count and
            // type.
            Intent data = this.activity.getIntent();
            data.putExtra("data", this.activity.goodsInfo);
            data.putExtra("buy_cnt", this.activity.selectedNumber);
            data.putExtra("type", this.activity.purchaseType);
            this.activity.setResult(Activity.RESULT_OK, data);
            this.activity.closeWithAnimation();
        }
    }
}
