/*
 * Runs when the property dialog is confirmed. Any negative index means a group was left
 * unselected; in that case a toast is shown and the dialog stays open. Otherwise the dialog closes
 * and refresh decides the next step: true, set by the buy button, leads to payment, and false, set
 * by the cart button, adds the goods to the cart.
 */
package com.fenberix.yykb.ui.direct.detail;

import com.obritor.propertydialog.ui.PropertyDialog;
import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.widget.ConfirmCallback;
import com.fenberix.yykb.utils.ToastUtils;

class PropertySelectCallback implements ConfirmCallback {
    final DirectDetailActivity activity;
    final boolean refresh;

    PropertySelectCallback(DirectDetailActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onConfirm(PropertyDialog dialog, int buyCount, int[] chosenIndexes) {
        boolean propertyChosen = true;
        // An empty index array passes this check, so goods with no properties go straight through.
        for (int chosenIndex : chosenIndexes) {
            if (chosenIndex < 0) {
                propertyChosen = false;
                break;
            }
        }
        if (!propertyChosen) {
            ToastUtils.showToastResId(activity, R.string.empty_property);
            return;
        }
        // now all property is chosen
        dialog.dismiss();
        if (refresh) {
            activity.prepareBuy(buyCount, chosenIndexes);
        } else {
            activity.addToCart(buyCount, chosenIndexes);
        }
    }
}
