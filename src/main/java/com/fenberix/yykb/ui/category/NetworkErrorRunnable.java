/*
 * Shows the network error toast for CategoryListActivity; its onError posts this through
 * runOnUiThread so the toast runs on the main thread.
 */
package com.fenberix.yykb.ui.category;

import com.fenberix.yykb.R;
import com.fenberix.yykb.utils.ToastUtils;

class NetworkErrorRunnable implements Runnable {
   private final CategoryListActivity activity;

    NetworkErrorRunnable(CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.showToastResId(activity.getContext(), R.string.network_error);
    }
}
