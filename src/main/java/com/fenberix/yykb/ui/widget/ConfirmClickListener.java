/*
 * Click handler for the confirm button: it reads the number and the selected indexes from the
 * owning dialog and passes them to its ConfirmCallback, and it does nothing when no callback is
 * set.
 */
package com.fenberix.yykb.ui.widget;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final ConfirmPropertyDialog owner;

    ConfirmClickListener(ConfirmPropertyDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.confirmListener != null) {
            int number;
            try {
                number = owner.getNumber();
            } catch (NumberFormatException e) {
                return; // empty or unparsable field: nothing to confirm
            }
            int[] selectedIndexes = owner.getSelectedIndexes();
            owner.confirmListener.onConfirm(owner, number, selectedIndexes);
        }
    }
}
