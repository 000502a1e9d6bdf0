/*
 * Click handler that closes the given prize detail dialog; the dialog's positive button uses it.
 */
package com.fenberix.yykb.ui.user;

import android.view.View;

class DismissClickListener implements android.view.View.OnClickListener {
    private final GoodsDetailDialog dialog;

    DismissClickListener(GoodsDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
