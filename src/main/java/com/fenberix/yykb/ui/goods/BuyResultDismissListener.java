/*
 * Closes the buy result dialog it was built with when the dialog's positive button is clicked.
 */
package com.fenberix.yykb.ui.goods;

import android.view.View;

class BuyResultDismissListener implements View.OnClickListener {

    final BuyResultDialog owner;

    BuyResultDismissListener(BuyResultDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dismiss();
    }
}
