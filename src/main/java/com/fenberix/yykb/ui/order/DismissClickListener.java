/*
 * Dialog button handler that closes its dialog whichever button is pressed and leaves the
 * fragment's state untouched.
 */
package com.fenberix.yykb.ui.order;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final OrderListFragment owner;

    DismissClickListener(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
