/*
 * Positive button of the delete confirmation dialog: it sends a delete request for the
 * comma-separated cart ids it was built with.
 */
package com.fenberix.yykb.ui.cartpage;

import android.content.DialogInterface;

import com.fenberix.yykb.http.core.StringUtils;

class CartDeleteConfirmListener implements DialogInterface.OnClickListener {

    final CartFragment2 outer;
    final String text;

    CartDeleteConfirmListener(CartFragment2 outer, String text) {
        this.outer = outer;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An empty id string sends nothing.
        if (!StringUtils.isEmpty(text)) {
            outer.deleteItems(text);
        }
    }
}
