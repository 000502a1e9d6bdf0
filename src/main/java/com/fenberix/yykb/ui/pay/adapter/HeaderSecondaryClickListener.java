/*
 * Forwards a tap on the header's buyAgainButton to the adapter's PayResultActionListener as
 * onSecondaryClick, and ignores it while that listener is null.
 */
package com.fenberix.yykb.ui.pay.adapter;

import android.view.View;

class HeaderSecondaryClickListener implements View.OnClickListener {

    final PayResultHeaderAdapter adapter;

    HeaderSecondaryClickListener(PayResultHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onSecondaryClick();
        }
    }
}
