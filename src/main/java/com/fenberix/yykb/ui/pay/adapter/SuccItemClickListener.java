/*
 * Callback that receives the SuccItem behind a tapped successful-payment row.
 */
package com.fenberix.yykb.ui.pay.adapter;

import com.fenberix.yykb.ui.pay.PayResultMultipleAdapter;

public interface SuccItemClickListener {

    void onSuccItemClick(PayResultMultipleAdapter.SuccItem item);
}
