/*
 * Handles a tap on a cart row's checkbox by flipping the tagged item's selected flag. It then
 * brings the checkbox, the adapter's selectedItems set and the registered CheckListener in line
 * with the new state. A stats action is reported only when the item is in edit mode.
 */
package com.fenberix.yykb.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.cart.CartGoodsItem;

class CartCheckListener implements View.OnClickListener {

    final CartAdapter adapter;

    CartCheckListener(CartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        CartGoodsItem item = (CartGoodsItem) view.getTag();
        // The flag is flipped here and pushed back to the CheckBox directly, so a single tap does
        // not refresh the adapter.
        item.setSelected(!item.isSelected());
        if (view instanceof CheckBox) {
            ((CheckBox) view).setChecked(item.isSelected());
        }
        if (item.isSelected()) {
            // Code 103 is sent on selecting and 104 on deselecting, each with the goods id and
            // only while the row is editing.
            if (item.isEditing()) {
                StatsReporter.getInstance().reportAction(
                        String.valueOf(item.getCartItem().getGoodsId()), "103");
            }
            adapter.selectedItems.add(item);
        } else {
            if (item.isEditing()) {
                StatsReporter.getInstance().reportAction(
                        String.valueOf(item.getCartItem().getGoodsId()), "104");
            }
            adapter.selectedItems.remove(item);
        }
        if (adapter.checkListener != null) {
            adapter.checkListener.onSelectChanged(item.isSelected());
        }
    }
}
