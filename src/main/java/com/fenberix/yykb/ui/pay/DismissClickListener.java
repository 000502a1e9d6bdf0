/*
 * Click handler that only dismisses the result dialog it was built with and runs no callback.
 */
package com.fenberix.yykb.ui.pay;

import android.view.View;

class DismissClickListener implements View.OnClickListener{

    final PayResultDialog2 dialog;

    DismissClickListener(PayResultDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
