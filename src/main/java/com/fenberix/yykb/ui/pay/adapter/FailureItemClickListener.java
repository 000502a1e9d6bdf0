/*
 * Callback that receives the FailureItem behind a tapped failed-payment row.
 */
package com.fenberix.yykb.ui.pay.adapter;

import com.fenberix.yykb.ui.pay.PayResultMultipleAdapter;

public interface FailureItemClickListener {

    void onFailureItemClick(PayResultMultipleAdapter.FailureItem item);
}
