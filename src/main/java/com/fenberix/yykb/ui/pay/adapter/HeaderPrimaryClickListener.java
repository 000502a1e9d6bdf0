/*
 * Forwards a tap on the header's buyRecordButton to the adapter's PayResultActionListener as
 * onPrimaryClick, and ignores it while that listener is null.
 */
package com.fenberix.yykb.ui.pay.adapter;

import android.view.View;

class HeaderPrimaryClickListener implements View.OnClickListener {

    final PayResultHeaderAdapter adapter;

    HeaderPrimaryClickListener(PayResultHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onPrimaryClick();
        }
    }
}
