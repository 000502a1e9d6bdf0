/*
 * Passes the SuccItem stored in the tapped row's tag to the adapter's SuccItemClickListener. The
 * listener is read when the tap happens, and the tap is ignored while it is null.
 */
package com.fenberix.yykb.ui.pay.adapter;

import android.view.View;

import com.fenberix.yykb.ui.pay.PayResultMultipleAdapter;

class SuccItemClickListener2 implements View.OnClickListener {

    final PaySuccItemAdapter adapter;

    SuccItemClickListener2(PaySuccItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onSuccItemClick((PayResultMultipleAdapter.SuccItem) v.getTag());
        }
    }
}
