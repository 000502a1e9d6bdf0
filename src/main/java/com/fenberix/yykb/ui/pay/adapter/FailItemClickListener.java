/*
 * Turns a tap on a failed-goods row into onFailureItemClick, passing the FailureItem stored as the
 * row's view tag. The listener is read from the adapter when the tap happens, so a null listener
 * drops the tap.
 */
package com.fenberix.yykb.ui.pay.adapter;

import android.view.View;

import com.fenberix.yykb.ui.pay.PayResultMultipleAdapter;

class FailItemClickListener implements View.OnClickListener {

    final PayFailItemAdapter adapter;

    FailItemClickListener(PayFailItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onFailureItemClick((PayResultMultipleAdapter.FailureItem) v.getTag());
        }
    }
}
