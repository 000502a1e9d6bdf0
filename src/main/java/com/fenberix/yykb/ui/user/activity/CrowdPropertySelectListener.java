/*
 * Handles confirmation of the property dialog on the crowd order screen. It refuses a selection
 * that contains any negative index. It then caps the requested count at what is still supportable,
 * stores the count and the indexes on the activity, closes the dialog, and refreshes the attribute
 * text and the price.
 */
package com.fenberix.yykb.ui.user.activity;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.widget.ConfirmCallback;
import com.fenberix.yykb.utils.ToastUtils;

class CrowdPropertySelectListener implements ConfirmCallback {
    final CrowdOrderActivity activity;

    CrowdPropertySelectListener(CrowdOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(com.obritor.propertydialog.ui.PropertyDialog dialog, int count, int[] indexes) {
        // Any negative index refuses the whole confirm with a toast and leaves the dialog open, so
        // no state on the activity changes.
        for (int index : indexes) {
            if (index < 0) {
                ToastUtils.showToastResId(activity, R.string.empty_property);
                return;
            }
        }
        // Remaining quantity is total minus supported. Example: total 100, supported 95, request 8
        // gives a remaining 5, so the count becomes 5 and a toast shows the limit.
        if (activity.crowdGoods.getTotalCount() - activity.crowdGoods.getSupportCount() < count) {
            activity.buyCount = activity.crowdGoods.getTotalCount() - activity.crowdGoods.getSupportCount();
            ToastUtils.showToast(activity, "最多只能支持" + activity.buyCount + "件");
            count = activity.buyCount;
        }
        activity.buyCount = count;
        activity.selectedPropertyIndexes = indexes;
        dialog.dismiss();
        activity.updateAttributeText(activity.labelList, count);
        activity.updatePrice(count);
    }
}
