/*
 * Negative button of the delete confirmation dialog: it only closes the dialog, so no delete
 * request is sent.
 */
package com.fenberix.yykb.ui.cartpage;

import android.content.DialogInterface;

class CartDeleteCancelListener implements DialogInterface.OnClickListener {

    final CartFragment2 outer;

    CartDeleteCancelListener(CartFragment2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
