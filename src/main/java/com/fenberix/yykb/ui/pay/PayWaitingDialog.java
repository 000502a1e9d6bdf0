/*
 * Modal waiting dialog with a fixed layout that neither the back key nor a tap outside can close;
 * it goes away only when code dismisses it.
 */
package com.fenberix.yykb.ui.pay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.fenberix.yykb.R;

public class PayWaitingDialog extends Dialog {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_card_pay_waiting_layout);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    protected PayWaitingDialog(Context context) {
        super(context);
    }

}
